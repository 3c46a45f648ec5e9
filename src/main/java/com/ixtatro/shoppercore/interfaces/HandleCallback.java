/*
 * Overloaded handler that takes an int id alone, with a Bundle or with a String, or takes an
 * Orders value instead.
 */
package com.ixtatro.shoppercore.interfaces;

import android.os.Bundle;

import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

public interface HandleCallback {
    void onHandle(int id);

    void onHandle(int id, Bundle bundle);
    void onHandle(int id, String data);

    void onHandle(Orders order);
}
