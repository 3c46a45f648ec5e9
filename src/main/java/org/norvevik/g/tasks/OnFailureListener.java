/*
 * Turns one callback into a Google or a Huawei task listener. The Google adapter passes each
 * exception through Converter.wrapException before calling onFailure, and the Huawei adapter hands
 * the exception over as it arrives.
 */
package org.norvevik.g.tasks;

import org.norvevik.g.utils.Converter;

/**
 * Failure callback of a {@link Task}. Google ApiException / ResolvableApiException arrive as
 * org.norvevik.g.common.api.ApiException / ResolvableApiException.
 */
public interface OnFailureListener {

    void onFailure(Exception e);

    /**
     * A new adapter is built on each call, so registering the same listener twice gives two
     * separate Google listeners.
     */
    default com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return a(this);
    }

    default com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return b(this);
    }

    static com.google.android.gms.tasks.OnFailureListener a(OnFailureListener listener) {
        return e -> listener.onFailure(Converter.wrapException(e));
    }

    static com.huawei.hmf.tasks.OnFailureListener b(OnFailureListener listener) {
        return new com.huawei.hmf.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }
        };
    }
}
