/*
 * Holds the two card views of the delivery switch layout and offers the ways to obtain them. The
 * layout can be inflated through data binding, or a view already inflated from it can be bound.
 * Every overload ends in ViewDataBinding, which builds the binding for the layout id. The
 * overloads that take no component pass DataBindingUtil's default component.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

/**
 * Holds the id-bearing views of R.layout.eg_view_delivery_switch. The delivery / click-and-collect switch.
 */
public abstract class EgViewDeliverySwitchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView deliveryContainerView;

  @NonNull
  public final androidx.cardview.widget.CardView pickupContainerView;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgViewDeliverySwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView deliveryContainerView,
      androidx.cardview.widget.CardView pickupContainerView) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryContainerView = deliveryContainerView;
    this.pickupContainerView = pickupContainerView;
  }

  @NonNull
  public static EgViewDeliverySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgViewDeliverySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgViewDeliverySwitchBinding>inflateInternal(inflater, R.layout.eg_view_delivery_switch, root, attachToRoot, component);
  }

  @NonNull
  public static EgViewDeliverySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached and without layout params from
    // a parent.
    return ViewDataBinding.<EgViewDeliverySwitchBinding>inflateInternal(inflater, R.layout.eg_view_delivery_switch, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgViewDeliverySwitchBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from eg_view_delivery_switch.
    return (EgViewDeliverySwitchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_view_delivery_switch);
  }
}
