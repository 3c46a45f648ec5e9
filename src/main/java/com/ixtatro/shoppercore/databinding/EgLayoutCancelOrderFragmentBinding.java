/*
 * Gives typed access to the cancel-order layout's four id-bearing views: a title text, a reasons
 * RecyclerView, a feedback EditText and a cancel button text. There is no bound variable, so any
 * data reaches these views through the fields themselves. The inflate overloads and bind hand the
 * layout id to ViewDataBinding, which builds the concrete subclass whose constructor assigns the
 * fields.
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
 * Holds the id-bearing views of R.layout.eg_layout_cancel_order_fragment. The cancel-order screen: a list of reasons and a note.
 */
public abstract class EgLayoutCancelOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancelOrder;

  @NonNull
  public final android.widget.EditText etFeedback;

  /**
   * rvReasons is only a reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReasons;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutCancelOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancelOrder,
      android.widget.EditText etFeedback,
      androidx.recyclerview.widget.RecyclerView rvReasons,
      android.widget.TextView tvTitle) {
    // The subclass passes 0 local fields, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelOrder = btnCancelOrder;
    this.etFeedback = etFeedback;
    this.rvReasons = rvReasons;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static EgLayoutCancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutCancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path that takes the binding component as an Object; the three-argument overload
    // routes here with the default component.
    return ViewDataBinding.<EgLayoutCancelOrderFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_cancel_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutCancelOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout params are not resolved against any
    // container.
    return ViewDataBinding.<EgLayoutCancelOrderFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_cancel_order_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutCancelOrderFragmentBinding bind(@NonNull View view) {
    return (EgLayoutCancelOrderFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_cancel_order_fragment);
  }
}
