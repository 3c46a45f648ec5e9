/*
 * Declares the one ImageView of a thin banner row layout and the static entry points that build
 * its binding. The factories go through ViewDataBinding, which creates the matching subclass for
 * the layout id, and the subclass's constructor sets ivCardBanner once. The layout has no
 * variables, so the binding exposes only that view, and any image must be set on it directly.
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
 * Holds the id-bearing views of R.layout.eg_row_topsort_thin_product_banner. A thin sponsored banner.
 */
public abstract class EgRowTopsortThinProductBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCardBanner;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgRowTopsortThinProductBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCardBanner) {
    // The count of watched observable fields comes from the subclass, and the shown one passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardBanner = ivCardBanner;
  }

  @NonNull
  public static EgRowTopsortThinProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgRowTopsortThinProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, where the layout id selects the concrete binding.
    return ViewDataBinding.<EgRowTopsortThinProductBannerBinding>inflateInternal(inflater, R.layout.eg_row_topsort_thin_product_banner, root, attachToRoot, component);
  }

  @NonNull
  public static EgRowTopsortThinProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so it has no container layout params and is left
    // detached.
    return ViewDataBinding.<EgRowTopsortThinProductBannerBinding>inflateInternal(inflater, R.layout.eg_row_topsort_thin_product_banner, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgRowTopsortThinProductBannerBinding bind(@NonNull View view) {
    // view must be the root of this banner layout for the cast to hold.
    return (EgRowTopsortThinProductBannerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_row_topsort_thin_product_banner);
  }
}
