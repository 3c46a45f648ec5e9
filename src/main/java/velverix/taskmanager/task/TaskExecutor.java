package velverix.taskmanager.task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import velverix.context.utility.Utility;

/**
 * Runs named background tasks of the SDK on an executor; the name only labels the log lines.
 * Each method returns the task's Future, or null when the task could not be queued.
 */
public class TaskExecutor {

    private static TaskExecutor instance;

    private final ExecutorService executor;

    TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /** The shared executor over the CPU-bound pool. */
    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor(new CpuBoundExecutorService());
        }
        return instance;
    }

    public <T> Future<T> submitTask(final String name, final Callable<T> task) {
        try {
            return executor.submit(() -> {
                Utility.loginfo("Task " + name + " starting on " + Thread.currentThread().getName());
                try {
                    return task.call();
                } catch (Exception e) {
                    Utility.handleSDKException("SDK", e);
                    throw e;
                }
            });
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
            return null;
        }
    }

    public <T> Future<T> submit(String name, Callable<T> task) {
        return submitTask(name, task);
    }

    public <T> Future<T> execute(String name, Callable<T> task) {
        return submitTask(name, task);
    }

    public <T> Future<T> executeTask(String name, Callable<T> task) {
        return submitTask(name, task);
    }

    /** Runs the listener's work; the Future completes when onComplete returns. */
    public Future<Void> execute(String name, final CompletionListener listener) {
        return submitTask(name, () -> {
            listener.onComplete();
            return null;
        });
    }
}
