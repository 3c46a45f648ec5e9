package velverix.taskmanager.task;

import java.util.concurrent.Executors;

/**
 * The SDK's background executors: a general task runner ({@link #getTask}), the shared task
 * executor, a single-thread executor for ordered work (geofencing) and one for device-data work.
 */
public class TaskManager {

    private final Task2<Void> task = new Task2<>(new CpuBoundExecutorService(), new MainThreadExecutor(), "SDK");
    private final TaskExecutor singleExecutor = new TaskExecutor(Executors.newSingleThreadExecutor());
    private final TaskExecutor workExecutor = new TaskExecutor(Executors.newSingleThreadExecutor());

    public Task2<Void> getTask() {
        return task;
    }

    public TaskExecutor getTaskExecutor() {
        return TaskExecutor.getInstance();
    }

    public TaskExecutor getExecutor() {
        return singleExecutor;
    }

    public TaskExecutor getWorkTask() {
        return workExecutor;
    }

    /** The executor of device registration work (the shared task executor). */
    public TaskExecutor getTaskHandler() {
        return TaskExecutor.getInstance();
    }

    /** The executor of campaign fetches (the shared task executor). */
    public TaskExecutor getTaskManager() {
        return TaskExecutor.getInstance();
    }
}
