// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks): success callback of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
