/*
 * Wraps observer-set instances as an XObject that serves both as a DataBufferObserver and as its
 * Observable. The observer callbacks, the add and remove methods, clear, hasObservers, dynamicCast
 * and isInstance each throw a RuntimeException on every call. Only the four bridge getters at the
 * end do other work. Each of them hands this object to a static converter and returns its result.
 */
package org.norvevik.g.common.data;

public final class DataBufferObserverSet extends org.norvevik.g.utils.XObject implements DataBufferObserver, DataBufferObserver.Observable {
    
    /**
     * Holds no instance on either side, since super receives null for both.
     */
    public DataBufferObserverSet() {
        super(null, null);
    }

    public DataBufferObserverSet(com.google.android.gms.common.data.DataBufferObserverSet gInstance, Object hInstance) {
        super(gInstance, null);
    }


    public final void clear() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataChanged() {
        throw new RuntimeException("Not Supported");
    }

    public final boolean hasObservers() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeChanged(int i, int i1) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void addObserver(org.norvevik.g.common.data.DataBufferObserver data_buffer_observer) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void removeObserver(org.norvevik.g.common.data.DataBufferObserver data_buffer_observer) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeInserted(int i, int i1) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeMoved(int i, int i1, int i2) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeRemoved(int i, int i1) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Both static type helpers throw as well, so callers cannot cast to or test for this class
     * through them.
     */
    public static DataBufferObserverSet dynamicCast(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object obj) {
        throw new RuntimeException("Not Supported");
    }


    /**
     * Observer conversion is delegated to the static converters on DataBufferObserver, with this
     * set passed as the observer.
     */
    @Override
    public com.google.android.gms.common.data.DataBufferObserver getGInstanceDataBufferObserver() {
        return DataBufferObserver.getGDataBufferObserver(this);
    }

    @Override
    public com.huawei.hms.common.data.DataBufferObserver getHInstanceDataBufferObserver() {
        return DataBufferObserver.getHDataBufferObserver(this);
    }

    /**
     * DataBufferObserverObservableHelper throws for both sides. So this getter and
     * getHInstanceObservable below end in a RuntimeException rather than returning a value.
     */
    @Override
    public com.google.android.gms.common.data.DataBufferObserver.Observable getGInstanceObservable() {
        return DataBufferObserverObservableHelper.getGObservable(this);
    }

    @Override
    public Object getHInstanceObservable() {
        return DataBufferObserverObservableHelper.getHObservable(this);
    }
}
