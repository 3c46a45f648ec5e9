// Stand-in for Huawei HMS Core base (com.huawei.hms:base): observer of DataBuffer changes.
package com.huawei.hms.common.data;

public interface DataBufferObserver {
    void onDataChanged();
    void onDataRangeChanged(int position, int count);
    void onDataRangeInserted(int position, int count);
    void onDataRangeMoved(int fromPosition, int toPosition, int count);
    void onDataRangeRemoved(int position, int count);

    interface Observable {
        void addObserver(DataBufferObserver observer);
        void removeObserver(DataBufferObserver observer);
    }
}
