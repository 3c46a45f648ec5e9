package velverix.geofencing;

import java.util.concurrent.Future;

/**
 * Runs geofence receiver work one task at a time, in submission order.
 */
final class ReceiverExecutor {

    private static ReceiverExecutor instance;

    private final SingleThreadExecutor executor = new SingleThreadExecutor();

    private ReceiverExecutor() {
    }

    static synchronized ReceiverExecutor getInstance() {
        if (instance == null) {
            instance = new ReceiverExecutor();
        }
        return instance;
    }

    /** Queues the task; null when it ran inline (submitted from the worker) or was rejected. */
    Future<?> submit(String name, Runnable task) {
        return executor.submitTask(name, task);
    }
}
