/*
 * Runs tasks in order on a single background thread, and runs a task inline when the caller is
 * already that thread. Every failure is logged and swallowed rather than propagated.
 */
package velverix.geofencing;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import velverix.context.utility.Utility;

public class SingleThreadExecutor {

    private final ExecutorService executor;
    private long lastThreadId;

    public SingleThreadExecutor() {
        executor = Executors.newFixedThreadPool(1);
    }

    public Future<?> submitTask(String name, final Runnable task) {
        try {
            // lastThreadId starts at 0, which no Java thread id equals, so the first call always
            // submits. After that, the worker's id marks calls coming from inside a running task.
            if (Thread.currentThread().getId() != lastThreadId) {
                return executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        lastThreadId = Thread.currentThread().getId();
                        try {
                            task.run();
                        } catch (Throwable throwable) {
                            // Because the exception is caught here, the returned Future completes
                            // normally even when the task fails.
                            Utility.loginfo("Executor service: Failed to complete the scheduled task" + throwable);
                        }
                    }
                });
            }
            // already on the executor thread: run inline
            task.run();
        } catch (Throwable t) {
            Utility.loginfo("Failed to submit task to the executor service" + t);
        }
        // Callers receive null both after an inline run and after a failed submission, so only the
        // queued path yields a Future.
        return null;
    }

}
