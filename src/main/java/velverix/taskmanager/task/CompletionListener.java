/*
 * Callback with no arguments, used to signal that some work finished.
 */
package velverix.taskmanager.task;

public interface CompletionListener {
    void onComplete();
}
