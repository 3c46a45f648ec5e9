/*
 * Holds public final, typed references to the views of the home page layout, each filled once by
 * the protected constructor from views a subclass has already located. layoutLocationError is a
 * binding for an included layout rather than a view, so its views are reached through its own
 * fields.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavio.peltedor.PeltedorView;
import com.ixtatro.shoppercore.ui.custom.BannerSliderView;
import com.ixtatro.shoppercore.ui.custom.OrdersSliderView;
import com.ixtatro.shoppercore.ui.custom.home_views.HomeTitlesView;

public abstract class EgLayoutHomePageBinding extends ViewDataBinding {
  @NonNull
  public final BannerSliderView dealBanners;

  /**
   * A nested binding, not a view: the location error views are reached through this binding's own
   * fields.
   */
  @NonNull
  public final EgLayoutLocationErrorBinding layoutLocationError;

  @NonNull
  public final OrdersSliderView orderSliderView;

  @NonNull
  public final RecyclerView recipeRecyclerView;

  @NonNull
  public final RelativeLayout rlStoreCategories;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final HomeTitlesView storeCategories;

  @NonNull
  public final PeltedorView peltedorView;

  @NonNull
  public final TextView tvGreatDeals;

  @NonNull
  public final TextView tvRecipes;

  /**
   * Stores each argument in its field with no checks and no lookup, so subclasses must pass the
   * views in this exact order. The binding component, root and local field count go to
   * ViewDataBinding.
   */
  protected EgLayoutHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerSliderView dealBanners, EgLayoutLocationErrorBinding layoutLocationError,
      OrdersSliderView orderSliderView, RecyclerView recipeRecyclerView,
      RelativeLayout rlStoreCategories, NestedScrollView scroll, HomeTitlesView storeCategories,
      PeltedorView peltedorView, TextView tvGreatDeals, TextView tvRecipes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealBanners = dealBanners;
    this.layoutLocationError = layoutLocationError;
    this.orderSliderView = orderSliderView;
    this.recipeRecyclerView = recipeRecyclerView;
    this.rlStoreCategories = rlStoreCategories;
    this.scroll = scroll;
    this.storeCategories = storeCategories;
    this.peltedorView = peltedorView;
    this.tvGreatDeals = tvGreatDeals;
    this.tvRecipes = tvRecipes;
  }
}
