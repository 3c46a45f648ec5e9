// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks): completion callback of a Task.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
