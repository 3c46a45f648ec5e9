/*
 * Defines the five change callbacks of a data buffer, plus accessors that return the same observer
 * as a Google or com.huawei.hms observer. getGDataBufferObserver builds a Google observer that
 * forwards every callback. getHDataBufferObserver always throws.
 */
package org.norvevik.g.common.data;

/**
 * Observer of DataBuffer changes; the static getters adapt one to the Google / Huawei observer.
 */
public interface DataBufferObserver {

    void onDataChanged();

    void onDataRangeChanged(int start, int count);

    void onDataRangeInserted(int start, int count);

    void onDataRangeMoved(int from, int to, int count);

    void onDataRangeRemoved(int start, int count);

    /**
     * Implementers return the platform observer here; the static getters below are ready-made
     * adapters for this.
     */
    com.google.android.gms.common.data.DataBufferObserver getGInstanceDataBufferObserver();

    com.huawei.hms.common.data.DataBufferObserver getHInstanceDataBufferObserver();

    static com.google.android.gms.common.data.DataBufferObserver getGDataBufferObserver(DataBufferObserver o) {
        // A new anonymous adapter is made on each call, so two calls for the same observer give
        // two distinct Google observers. Keep the registered one if it must be removed later.
        return new com.google.android.gms.common.data.DataBufferObserver() {
            @Override
            public void onDataChanged() {
                o.onDataChanged();
            }

            @Override
            public void onDataRangeChanged(int start, int count) {
                // start and count pass through unchanged; for example, a change to items 3 to 5
                // arrives as start 3, count 3.
                o.onDataRangeChanged(start, count);
            }

            @Override
            public void onDataRangeInserted(int start, int count) {
                o.onDataRangeInserted(start, count);
            }

            @Override
            public void onDataRangeMoved(int from, int to, int count) {
                o.onDataRangeMoved(from, to, count);
            }

            @Override
            public void onDataRangeRemoved(int start, int count) {
                o.onDataRangeRemoved(start, count);
            }
        };
    }

    static com.huawei.hms.common.data.DataBufferObserver getHDataBufferObserver(DataBufferObserver o) {
        // Always throws, whatever o is.
        throw org.norvevik.g.utils.XObject.hmsUnavailable();
    }

    /**
     * Observable exposes the Google Observable with its own type, and the second instance only as
     * Object.
     */
    interface Observable {
        void addObserver(DataBufferObserver observer);

        void removeObserver(DataBufferObserver observer);

        com.google.android.gms.common.data.DataBufferObserver.Observable getGInstanceObservable();

        Object getHInstanceObservable();
    }
}
