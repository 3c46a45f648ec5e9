// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks): completes a Task from the producer side.
package com.huawei.hmf.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();
    public Task<TResult> getTask() { return task; }
    public void setResult(TResult result) { task.finish(result, null); }
    public void setException(Exception e) { task.finish(null, e); }
}
