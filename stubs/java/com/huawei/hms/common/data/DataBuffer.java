// Stand-in for Huawei HMS Core base (com.huawei.hms:base): a list-like buffer of results.
package com.huawei.hms.common.data;

import java.util.Iterator;

public interface DataBuffer<T> extends Iterable<T> {
    T get(int position);
    int getCount();
    boolean isClosed();
    void close();
    void release();
    Iterator<T> singleRefIterator();
}
