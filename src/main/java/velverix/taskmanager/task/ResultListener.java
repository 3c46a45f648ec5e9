/*
 * Package-private callback base that receives a single result of its type.
 */
package velverix.taskmanager.task;

abstract class ResultListener<TResult> {
    abstract void onResult(TResult result);
}
