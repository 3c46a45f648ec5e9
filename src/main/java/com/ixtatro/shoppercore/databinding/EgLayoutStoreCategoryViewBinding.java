/*
 * Exposes the store category layout's sub-category RecyclerView and two TextViews as public final
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * and bind wraps a view that was already inflated. Each path returns this abstract type, whose
 * subclass fills the three fields once in its constructor.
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
 * Holds the id-bearing views of R.layout.eg_layout_store_category_view. One category with its sub-categories.
 */
public abstract class EgLayoutStoreCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView subCategoriesRecyclerView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView viewAllButton;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutStoreCategoryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView subCategoriesRecyclerView,
      android.widget.TextView titleTextView,
      android.widget.TextView viewAllButton) {
    // This layout's subclass passes 0 as the local field count because the layout observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.subCategoriesRecyclerView = subCategoriesRecyclerView;
    this.titleTextView = titleTextView;
    this.viewAllButton = viewAllButton;
  }

  @NonNull
  public static EgLayoutStoreCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves the same as the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutStoreCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still supplies layout parameters for the inflated
    // root.
    return ViewDataBinding.<EgLayoutStoreCategoryViewBinding>inflateInternal(inflater, R.layout.eg_layout_store_category_view, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutStoreCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<EgLayoutStoreCategoryViewBinding>inflateInternal(inflater, R.layout.eg_layout_store_category_view, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutStoreCategoryViewBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (EgLayoutStoreCategoryViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_store_category_view);
  }
}
