/*
 * Both getters throw a RuntimeException on every call, so any Observable bridging routed through
 * this helper ends in that exception.
 */
package org.norvevik.g.common.data;

public final class DataBufferObserverObservableHelper {

    public static com.google.android.gms.common.data.DataBufferObserver.Observable getGObservable(DataBufferObserver.Observable observable) {
        throw new RuntimeException("Not Supported");
    }

    public static Object getHObservable(DataBufferObserver.Observable observable) {
        throw new RuntimeException("Not Supported");
    }
}
