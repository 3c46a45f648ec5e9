/*
 * Exposes the vertical products layout's RecyclerView and title TextView as public final fields.
 * The inflate overloads call ViewDataBinding.inflateInternal with this layout's id, and bind wraps
 * an existing view. A subclass assigns both fields once, in its constructor.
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
 * Holds the id-bearing views of R.layout.eg_layout_vertical_products_view. A titled vertical product list.
 */
public abstract class EgLayoutVerticalProductsViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVerticalProducts;

  @NonNull
  public final android.widget.TextView tvVerticalTitle;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutVerticalProductsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvVerticalProducts,
      android.widget.TextView tvVerticalTitle) {
    // This layout's subclass passes 0 here because no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVerticalProducts = rvVerticalProducts;
    this.tvVerticalTitle = tvVerticalTitle;
  }

  @NonNull
  public static EgLayoutVerticalProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both overloads yield the same binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutVerticalProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout parameters. It becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<EgLayoutVerticalProductsViewBinding>inflateInternal(inflater, R.layout.eg_layout_vertical_products_view, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutVerticalProductsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters.
    return ViewDataBinding.<EgLayoutVerticalProductsViewBinding>inflateInternal(inflater, R.layout.eg_layout_vertical_products_view, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutVerticalProductsViewBinding bind(@NonNull View view) {
    // Valid only for views inflated from this layout, since the cast depends on it.
    return (EgLayoutVerticalProductsViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_vertical_products_view);
  }
}
