/*
 * Declares the view fields of a store-search screen binding and fills them once in the
 * constructor, which subclasses call with views already located in the inflated layout. The fields
 * are final, so each keeps pointing at the same view for the binding's life. layoutNoResult holds
 * a nested binding rather than a raw view. _bindingComponent, _root and _localFieldCount go
 * straight to ViewDataBinding, which uses the field count for observable-field tracking.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class EgLayoutSearchStoresFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivCrossOnSearchField;

  /**
   * Wraps the no-result layout as its own binding object, so its inner views are reached through
   * this field rather than directly.
   */
  @NonNull
  public final EgLayoutNoSearchResultBinding layoutNoResult;

  @NonNull
  public final FragmentContainerView recipeFragmentContainer;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final NestedScrollView searchResultContainer;

  @NonNull
  public final RecyclerView storeSearches;

  @NonNull
  public final RecyclerView storesCarousel;

  @NonNull
  public final TextView tvStoreProductsLabel;

  @NonNull
  public final TextView tvStoresLabel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each argument is assigned to the field of the same name, so callers must pass them in this
   * exact order. The two RecyclerViews are storeSearches and then storesCarousel, and swapping
   * them compiles but binds the wrong lists.
   */
  protected EgLayoutSearchStoresFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editSearch, ImageView ivCrossOnSearchField,
      EgLayoutNoSearchResultBinding layoutNoResult, FragmentContainerView recipeFragmentContainer,
      ConstraintLayout searchLayout, NestedScrollView searchResultContainer,
      RecyclerView storeSearches, RecyclerView storesCarousel, TextView tvStoreProductsLabel,
      TextView tvStoresLabel, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.ivCrossOnSearchField = ivCrossOnSearchField;
    this.layoutNoResult = layoutNoResult;
    this.recipeFragmentContainer = recipeFragmentContainer;
    this.searchLayout = searchLayout;
    this.searchResultContainer = searchResultContainer;
    this.storeSearches = storeSearches;
    this.storesCarousel = storesCarousel;
    this.tvStoreProductsLabel = tvStoreProductsLabel;
    this.tvStoresLabel = tvStoresLabel;
    this.viewPager = viewPager;
  }
}
