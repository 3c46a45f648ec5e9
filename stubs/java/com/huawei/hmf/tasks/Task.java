// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks): an asynchronous result. This version
// holds a result or failure; listeners added after completion run at once, earlier ones on completion.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each listener synchronously, inside the add call once the task is complete or else inside
 * finish on the completing thread, whereas HMF Tasks deliver listeners added without an executor
 * on the main thread.
 */
public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public boolean isComplete() { return complete; }
    public boolean isSuccessful() { return complete && exception == null; }
    public boolean isCanceled() { return false; }
    public TResult getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }
    public Exception getException() { return exception; }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<TResult> listener) {
        whenDone(() -> { if (exception == null) listener.onSuccess(result); });
        return this;
    }
    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        whenDone(() -> { if (exception != null) listener.onFailure(exception); });
        return this;
    }
    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    private synchronized void whenDone(Runnable r) {
        if (complete) r.run(); else pending.add(r);
    }

    synchronized boolean finish(TResult value, Exception error) {
        if (complete) return false;
        complete = true;
        result = value;
        exception = error;
        for (Runnable r : pending) r.run();
        pending.clear();
        return true;
    }
}
