/*
 * Declares non-null references to the views of a search layout, plus one nested binding for an
 * included layout. A subclass finds the views and passes 19 references to the protected
 * constructor. That constructor forwards the binding component, root and observable-field count to
 * ViewDataBinding, then stores each reference in its same-named final field. AppBarLayout from
 * Material Components is written fully qualified; every other type is imported.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.ui.custom.BannerSliderView;

public abstract class EgFragSearchBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final TextView btnGoToStoreMainPage;
    @NonNull
    public final LinearLayout btnSearchOtherStores;
    @NonNull
    public final LinearLayout buttonCard;
    @NonNull
    public final ConstraintLayout clSubParentLayout;
    @NonNull
    public final EditText editSearch;
    /**
     * indicators is an EgLayoutShoppingListIndicatorsBinding, not a View, and gives typed access
     * to the included layout's own views. EgFragSearchBindingImpl creates it with bind() on slot 3
     * and passes null when that slot is empty.
     */
    @NonNull
    public final EgLayoutShoppingListIndicatorsBinding indicators;
    @NonNull
    public final ImageView ivCrossOnSearchField;
    @NonNull
    public final CoordinatorLayout layoutProductsAndBanners;
    @NonNull
    public final LinearLayout llGoToStoreMainPage;
    @NonNull
    public final LinearLayout llNotFound;
    @NonNull
    public final LinearLayout llSearchOtherStores;
    /**
     * rvProducts, rvSubCategories and rvTrendingSearch are three separate RecyclerViews, taken
     * from slots 15, 11 and 16 respectively.
     */
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final RecyclerView rvSubCategories;
    @NonNull
    public final RecyclerView rvTrendingSearch;
    @NonNull
    public final BannerSliderView searchBanners;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final LinearLayout searchLayoutParent;
    @NonNull
    public final TextView tvShoppingListTitle;


    /**
     * Parameters run in alphabetical order of field name, and EgFragSearchBindingImpl must pass
     * its arguments in that same order. Many parameters share LinearLayout, TextView or
     * RecyclerView types, so a swap between two of them still compiles.
     */
    protected EgFragSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout,
        TextView btnGoToStoreMainPage, LinearLayout btnSearchOtherStores,
        LinearLayout buttonCard, ConstraintLayout clSubParentLayout, EditText editSearch,
        EgLayoutShoppingListIndicatorsBinding indicators, ImageView ivCrossOnSearchField,
        CoordinatorLayout layoutProductsAndBanners, LinearLayout llGoToStoreMainPage,
        LinearLayout llNotFound, LinearLayout llSearchOtherStores, RecyclerView rvProducts,
        RecyclerView rvSubCategories, RecyclerView rvTrendingSearch, BannerSliderView searchBanners,
        ConstraintLayout searchLayout, LinearLayout searchLayoutParent, TextView tvShoppingListTitle) {
        // Base state is set up first, and each argument is then stored as given, with no null
        // check.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnGoToStoreMainPage = btnGoToStoreMainPage;
        this.btnSearchOtherStores = btnSearchOtherStores;
        this.buttonCard = buttonCard;
        this.clSubParentLayout = clSubParentLayout;
        this.editSearch = editSearch;
        this.indicators = indicators;
        this.ivCrossOnSearchField = ivCrossOnSearchField;
        this.layoutProductsAndBanners = layoutProductsAndBanners;
        this.llGoToStoreMainPage = llGoToStoreMainPage;
        this.llNotFound = llNotFound;
        this.llSearchOtherStores = llSearchOtherStores;
        this.rvProducts = rvProducts;
        this.rvSubCategories = rvSubCategories;
        this.rvTrendingSearch = rvTrendingSearch;
        this.searchBanners = searchBanners;
        this.searchLayout = searchLayout;
        this.searchLayoutParent = searchLayoutParent;
        this.tvShoppingListTitle = tvShoppingListTitle;
    }

}
