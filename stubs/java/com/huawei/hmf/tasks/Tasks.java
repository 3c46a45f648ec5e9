// Stand-in for Huawei HMF tasks (com.huawei.hmf:tasks): factories for completed Tasks.
package com.huawei.hmf.tasks;

public final class Tasks {
    private Tasks() {}
    public static <T> Task<T> fromResult(T result) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setResult(result);
        return s.getTask();
    }
    public static <T> Task<T> fromException(Exception e) {
        TaskCompletionSource<T> s = new TaskCompletionSource<>();
        s.setException(e);
        return s.getTask();
    }
}
