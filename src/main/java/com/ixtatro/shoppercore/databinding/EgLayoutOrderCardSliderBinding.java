/*
 * Holds typed references to the views of the slider order card layout, together with the variables
 * that feed them: an order and two click listeners, with no status colour field. The static
 * inflate methods inflate that layout and return its binding. A concrete subclass fills the view
 * fields through the protected constructor and updates the views from these variables when
 * bindings execute.
 */
package com.ixtatro.shoppercore.databinding;

import com.ixtatro.shoppercore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.interfaces.OrderCardClickListener;
import com.ixtatro.shoppercore.interfaces.TrackOrderClickListener;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

public abstract class EgLayoutOrderCardSliderBinding extends ViewDataBinding {
  /**
   * The variables are protected so the concrete subclass can read them while binding and while
   * handling clicks.
   */
  protected OrderCardClickListener mCallback;

  protected Orders mOrder;

  protected TrackOrderClickListener mTrackOrderCallback;

  public final ImageView ivOrderProgress;

  public final ImageView ivOrderStatus;

  public final ProgressBar pbOrderStatus;

  public final TextView tvOrderIdDebug;

  public final TextView tvOrderStatus;

  public final TextView tvOrderTime;

  public final TextView tvOrderTimeTitle;

  public final TextView tvOrderTypeDebug;

  public final TextView tvRetailerName;

  public final TextView tvTrackingUrl;

  /**
   * Stores the views that the subclass has located. _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected EgLayoutOrderCardSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOrderProgress, ImageView ivOrderStatus,
      ProgressBar pbOrderStatus, TextView tvOrderIdDebug, TextView tvOrderStatus,
      TextView tvOrderTime, TextView tvOrderTimeTitle, TextView tvOrderTypeDebug,
      TextView tvRetailerName, TextView tvTrackingUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderProgress = ivOrderProgress;
    this.ivOrderStatus = ivOrderStatus;
    this.pbOrderStatus = pbOrderStatus;
    this.tvOrderIdDebug = tvOrderIdDebug;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvOrderTypeDebug = tvOrderTypeDebug;
    this.tvRetailerName = tvRetailerName;
    this.tvTrackingUrl = tvTrackingUrl;
  }

  public static EgLayoutOrderCardSliderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EgLayoutOrderCardSliderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates eg_layout_order_card_slider into root, attaching it only when attachToRoot is true,
    // and returns the binding made for that layout.
    return ViewDataBinding.<EgLayoutOrderCardSliderBinding>inflateInternal(inflater, R.layout.eg_layout_order_card_slider, root, attachToRoot, component);
  }
}
