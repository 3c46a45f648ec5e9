package org.norvevik.g.tasks;

/**
 * Completion callback of a {@link Task}, called once whether the task succeeded or failed.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
