/*
 * Holds direct, typed references to the five views of an order-history layout, each in a public
 * final field. A subclass finds the views and hands them to the protected constructor. That
 * constructor passes the binding component, root and observable-field count up to ViewDataBinding.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.ui.custom.DeliverySwitchView;

public abstract class EgFragOrderHistoryBinding extends ViewDataBinding {
    @NonNull
    public final DeliverySwitchView deliverySwitcherView;
    @NonNull
    public final LinearLayout llWarning;
    @NonNull
    public final RecyclerView rvOrders;


    protected EgFragOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DeliverySwitchView deliverySwitcherView, LinearLayout llWarning, RecyclerView rvOrders,
        TextView textView13, TextView textView14) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliverySwitcherView = deliverySwitcherView;
        this.llWarning = llWarning;
        this.rvOrders = rvOrders;
        // textView13 and textView14 are declared below the constructor, but Java still requires
        // each final field to be assigned exactly once here.
        this.textView13 = textView13;
        this.textView14 = textView14;
    }

    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
}
