/*
 * Declares handles for the ImageView ivClose and the RecyclerView rvProductItems of
 * R.layout.eg_multi_cart, with static factories to inflate or bind that layout. It declares no
 * model variable, so callers work with the two views directly.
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
 * Holds the id-bearing views of R.layout.eg_multi_cart. The carts of several stores.
 */
public abstract class EgMultiCartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductItems;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgMultiCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      androidx.recyclerview.widget.RecyclerView rvProductItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvProductItems = rvProductItems;
  }

  @NonNull
  public static EgMultiCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever DataBindingUtil.getDefaultComponent
    // returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgMultiCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgMultiCartBinding>inflateInternal(inflater, R.layout.eg_multi_cart, root, attachToRoot, component);
  }

  @NonNull
  public static EgMultiCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<EgMultiCartBinding>inflateInternal(inflater, R.layout.eg_multi_cart, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgMultiCartBinding bind(@NonNull View view) {
    // The cast fails with ClassCastException if the binding found for the view is of another
    // class.
    return (EgMultiCartBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_multi_cart);
  }
}
