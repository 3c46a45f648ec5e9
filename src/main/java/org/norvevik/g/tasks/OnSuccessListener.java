package org.norvevik.g.tasks;

import org.norvevik.g.utils.Converter;

/**
 * Success callback of a {@link Task}; a() and b() adapt it to the Google and Huawei task APIs.
 * Google results are handed over converted to this layer's wrappers.
 */
public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);

    default com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return a(this);
    }

    default com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return b(this);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static com.google.android.gms.tasks.OnSuccessListener a(OnSuccessListener listener) {
        return result -> listener.onSuccess(Converter.wrapResult(result));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static com.huawei.hmf.tasks.OnSuccessListener b(OnSuccessListener listener) {
        return new com.huawei.hmf.tasks.OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                listener.onSuccess(result);
            }
        };
    }
}
