/*
 * Declares the views of the store categories layout: a RecyclerView, an inner ConstraintLayout and
 * two text views. It has no data-binding variables. Its static inflate and bind methods delegate
 * to ViewDataBinding with this layout id and cast the binding the library returns.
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
 * Holds the id-bearing views of R.layout.eg_layout_store_categories. The store's categories.
 */
public abstract class EgLayoutStoreCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategories;

  /**
   * A ConstraintLayout with its own id inside the layout, distinct from the root that the concrete
   * class keeps in slot 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout storeCategoriesParent;

  @NonNull
  public final android.widget.TextView tvCategoriesViewAll;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutStoreCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCategories,
      androidx.constraintlayout.widget.ConstraintLayout storeCategoriesParent,
      android.widget.TextView tvCategoriesViewAll,
      android.widget.TextView tvTitle) {
    // The count of observable fields is forwarded to ViewDataBinding; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategories = rvCategories;
    this.storeCategoriesParent = storeCategoriesParent;
    this.tvCategoriesViewAll = tvCategoriesViewAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static EgLayoutStoreCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutStoreCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and builds the binding mapped to it.
    return ViewDataBinding.<EgLayoutStoreCategoriesBinding>inflateInternal(inflater, R.layout.eg_layout_store_categories, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutStoreCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EgLayoutStoreCategoriesBinding>inflateInternal(inflater, R.layout.eg_layout_store_categories, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutStoreCategoriesBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return (EgLayoutStoreCategoriesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_store_categories);
  }
}
