/*
 * Holds typed references to the views of the post-checkout order card layout, together with the
 * variables that drive them: an order, a status colour and two click listeners. The static inflate
 * methods inflate that layout and return its binding. The Impl subclass in this package fills the
 * view fields through the protected constructor. It then updates the views from the variables
 * whenever bindings execute.
 */
package com.ixtatro.shoppercore.databinding;

import com.ixtatro.shoppercore.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.interfaces.OrderCardClickListener;
import com.ixtatro.shoppercore.interfaces.TrackOrderClickListener;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;

public abstract class EgLayoutOrderCardPostCheckoutBinding extends ViewDataBinding {
  /**
   * Listener for the choose-replacements button. The subclass reads it only when the tap happens,
   * so it can be set after the first bind.
   */
  protected OrderCardClickListener mCallback;

  protected Orders mOrder;

  /**
   * Colour for the status text and the spinner tint. It is an int, so it is 0 until set, and the
   * subclass overrides it for some status ids.
   */
  protected int mStatusColor;

  /**
   * Listener for taps on the tracking link, handed the bound order when called.
   */
  protected TrackOrderClickListener mTrackOrderCallback;

  public final TextView btnChooseReplacements;

  public final View fullIndicator;

  public final Guideline guidelineIndicator;

  public final ConstraintLayout halfIndicator;

  public final ConstraintLayout indicator;

  public final ImageView ivOrderProgress;

  public final ImageView ivOrderStatus;

  public final ConstraintLayout layoutStatusIndicator;

  public final ProgressBar pbOrderStatus;

  public final TextView tvOrderStatus;

  public final TextView tvOrderTime;

  public final TextView tvOrderTimeTitle;

  public final TextView tvTrackingUrl;

  public final View viewHalfIndicator;

  /**
   * Stores the views that the subclass has already located. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected EgLayoutOrderCardPostCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChooseReplacements, View fullIndicator,
      Guideline guidelineIndicator, ConstraintLayout halfIndicator, ConstraintLayout indicator,
      ImageView ivOrderProgress, ImageView ivOrderStatus, ConstraintLayout layoutStatusIndicator,
      ProgressBar pbOrderStatus, TextView tvOrderStatus, TextView tvOrderTime,
      TextView tvOrderTimeTitle, TextView tvTrackingUrl, View viewHalfIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseReplacements = btnChooseReplacements;
    this.fullIndicator = fullIndicator;
    this.guidelineIndicator = guidelineIndicator;
    this.halfIndicator = halfIndicator;
    this.indicator = indicator;
    this.ivOrderProgress = ivOrderProgress;
    this.ivOrderStatus = ivOrderStatus;
    this.layoutStatusIndicator = layoutStatusIndicator;
    this.pbOrderStatus = pbOrderStatus;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvTrackingUrl = tvTrackingUrl;
    this.viewHalfIndicator = viewHalfIndicator;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds.
   */
  public static EgLayoutOrderCardPostCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EgLayoutOrderCardPostCheckoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the card layout into root, attaching it only when attachToRoot is
    // true, and returns the binding made for that layout.
    return ViewDataBinding.<EgLayoutOrderCardPostCheckoutBinding>inflateInternal(inflater, R.layout.eg_layout_order_card_post_checkout, root, attachToRoot, component);
  }
}
