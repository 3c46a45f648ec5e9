/*
 * Runs a Callable on a supplied executor and reports the outcome to listeners held in two lists.
 * On return, the value is stored and each success listener receives it; on any Exception, the
 * error goes to the SDK handler and each failure listener receives the exception. Listener
 * callbacks run one after another in list order on the same executor thread that ran the callable.
 */
package velverix.taskmanager.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import velverix.context.utility.Utility;

public class Task2<TResult> {
    protected final Executor executor;
    protected final List failureListeners = new ArrayList();
    protected final List successListeners = new ArrayList();
    protected TResult result;
    private final String taskName;

    protected enum TaskState {
        FAILED,SUCCESS, READY_TO_RUN, RUNNING
    }

    Task2(Executor executor, Executor resultExecutor, String tasKName) {
        TaskState initialState = TaskState.FAILED;
        this.executor = executor;
        this.taskName = tasKName;
    }

    /**
     * Brackets the call with log lines prefixed by taskName and methodName, so separate runs can
     * be told apart in the log.
     */
    private Runnable createRunnable(final String methodName, final Callable<TResult> callable) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    Utility.loginfo(taskName + " Task: " + methodName + " starting " + "on..." + Thread.currentThread().getName());
                    TResult result = callable.call();
                    Utility.loginfo(taskName + " Task: " + methodName + " executed successfully " + "on..." + Thread.currentThread().getName());
                    notifySuccess(result);
                } catch (Exception e) {
                    Utility.handleSDKException("SDK", e);
                    // Failure listeners are notified before the failure is logged; an Exception
                    // thrown by a success listener inside notifySuccess also lands here and
                    // triggers the failure listeners.
                    notifyFailure(e);
                    Utility.loginfo(taskName + " Task: " + methodName + " failed to execute " + "on..." + Thread.currentThread().getName() + e);
                }
            }

        };
    }

    void notifyFailure(Exception failure) {
        setState(TaskState.FAILED);

        Iterator iterator = failureListeners.iterator();
        while (iterator.hasNext()) {
            ResultListener listener = (ResultListener) iterator.next();
            listener.onResult(failure);
        }
    }

    void setResult(TResult result) {
        this.result = result;
    }

    void notifySuccess(TResult result) {
        setState(TaskState.SUCCESS);
        // The field is set before listeners run, so a listener that reads it sees this value.
        setResult(result);

        Iterator iterator = successListeners.iterator();
        while (iterator.hasNext()) {
            ResultListener listener = (ResultListener) iterator.next();
            listener.onResult(this.result);
        }
    }

    public void execute(String methodName, Callable<TResult> callable) {
        executor.execute(createRunnable(methodName, callable));
    }

    void setState(TaskState taskState) {
        // State changes are not tracked.
    }


}
