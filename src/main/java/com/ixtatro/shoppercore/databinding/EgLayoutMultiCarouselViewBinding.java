/*
 * Exposes the multi-carousel layout's two lists, its header text and its parent container as
 * public fields, which the protected constructor stores. The inflate methods inflate the
 * eg_layout_multi_carousel_view layout into an optional parent, attach it only when attachToRoot
 * is true, and cast the result to this type.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;

public abstract class EgLayoutMultiCarouselViewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvFilterProducts;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final ConstraintLayout storeCategoriesParent;

  @NonNull
  public final TextView tvMultiCarouselHeader;

  /**
   * rvFilterProducts and rvFilters are both RecyclerViews, so a subclass that swaps them would
   * compile and bind each field to the other list.
   */
  protected EgLayoutMultiCarouselViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFilterProducts, RecyclerView rvFilters,
      ConstraintLayout storeCategoriesParent, TextView tvMultiCarouselHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilterProducts = rvFilterProducts;
    this.rvFilters = rvFilters;
    this.storeCategoriesParent = storeCategoriesParent;
    this.tvMultiCarouselHeader = tvMultiCarouselHeader;
  }

  @NonNull
  public static EgLayoutMultiCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers give only the parent and the
    // attach choice; with a null root there is no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EgLayoutMultiCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (EgLayoutMultiCarouselViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.eg_layout_multi_carousel_view, root, attachToRoot, bindingComponent);
  }
}
