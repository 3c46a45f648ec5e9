/*
 * Holds the views of the SDK home page layout as public final fields that callers use directly. A
 * subclass supplies each view to the protected constructor. The constructor passes the binding
 * component, root and local field count up to ViewDataBinding and then stores each view as given.
 * Nothing is read or bound here beyond that handoff.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.ui.custom.BannerSliderView;
import com.ixtatro.shoppercore.ui.custom.OrdersSliderView;
import com.ixtatro.shoppercore.ui.custom.smilesPoints.SmilePointsView;

public abstract class EgLayoutHomeSdkSmilePageBinding extends ViewDataBinding {

  @NonNull
  public final EgLayoutLocationErrorBinding layoutLocationError;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final OrdersSliderView orderSliderView;

  @NonNull
  public final RecyclerView rvStoreCategories;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final BannerSliderView sdkHomeBanner;

  @NonNull
  public final SmilePointsView smilesView;

  @NonNull
  public final TextView tvAvailableStoresTitle;

  /**
   * Views must be passed in this exact parameter order. rvStoreCategories and rvStores are both
   * RecyclerViews, so swapping them would still compile but wire each field to the other list.
   */
  protected EgLayoutHomeSdkSmilePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EgLayoutLocationErrorBinding layoutLocationError, NestedScrollView nestedScrollView,
      OrdersSliderView orderSliderView, RecyclerView rvStoreCategories, RecyclerView rvStores,
      BannerSliderView sdkHomeBanner, SmilePointsView smilesView, TextView tvAvailableStoresTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLocationError = layoutLocationError;
    this.nestedScrollView = nestedScrollView;
    this.orderSliderView = orderSliderView;
    this.rvStoreCategories = rvStoreCategories;
    this.rvStores = rvStores;
    this.sdkHomeBanner = sdkHomeBanner;
    this.smilesView = smilesView;
    this.tvAvailableStoresTitle = tvAvailableStoresTitle;
  }
}
