/*
 * Declares the views and bound variables of an order history card: status indicator parts, price,
 * quantities, status, time, time title and tracking link. A subclass resolves the views from the
 * inflated layout and passes them to the constructor, which stores each one once. The four
 * protected variables hold the status color, the order and two listeners, which the subclass reads
 * while binding. The inflate methods create the binding by inflating the card layout, with or
 * without an explicit binding component.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.interfaces.OrderCardClickListener;
import com.ixtatro.shoppercore.interfaces.TrackOrderClickListener;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

public abstract class EgLayoutOrderCardHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View fullIndicator;

  @NonNull
  public final Guideline guidelineIndicator;

  @NonNull
  public final ConstraintLayout halfIndicator;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final ConstraintLayout layoutStatusIndicator;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderQuantities;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTitle;

  @NonNull
  public final TextView tvTrackingUrl;

  @NonNull
  public final View viewHalfIndicator;

  /**
   * Status text color used when the order status is neither 4 nor 6.
   */
  protected int mStatusColor;

  protected Orders mOrder;

  protected OrderCardClickListener mCallback;

  /**
   * Receives the current order when the tracking link is clicked.
   */
  protected TrackOrderClickListener mTrackOrderCallback;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive in
   * the order the subclass casts them from its bindings array.
   */
  protected EgLayoutOrderCardHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fullIndicator, Guideline guidelineIndicator,
      ConstraintLayout halfIndicator, ConstraintLayout indicator,
      ConstraintLayout layoutStatusIndicator, TextView tvOrderPrice, TextView tvOrderQuantities,
      TextView tvOrderStatus, TextView tvOrderTime, TextView tvOrderTimeTitle,
      TextView tvTrackingUrl, View viewHalfIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullIndicator = fullIndicator;
    this.guidelineIndicator = guidelineIndicator;
    this.halfIndicator = halfIndicator;
    this.indicator = indicator;
    this.layoutStatusIndicator = layoutStatusIndicator;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderQuantities = tvOrderQuantities;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvTrackingUrl = tvTrackingUrl;
    this.viewHalfIndicator = viewHalfIndicator;
  }

  @NonNull
  public static EgLayoutOrderCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutOrderCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated card, which is not
    // added to it.
    return ViewDataBinding.<EgLayoutOrderCardHistoryBinding>inflateInternal(inflater, R.layout.eg_layout_order_card_history, root, attachToRoot, component);
  }
}
