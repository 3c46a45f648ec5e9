/*
 * Holds typed, final references to the views of the all-products screen layout, so callers can
 * reach them without looking up ids. The abstract class only stores what its constructor is given.
 * A concrete subclass locates the views, passes them in and implements the rebinding methods of
 * ViewDataBinding. No binding variables are declared, so the class exposes views only and carries
 * no data for expressions.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.ui.custom.BannerSliderView;
import com.ixtatro.shoppercore.ui.store.view.home.StorePageCategoriesView;
import com.ixtatro.shoppercore.utils.AspectRatioImageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract because the rebinding hooks of ViewDataBinding are left to the concrete subclass;
 * instances are created through that subclass.
 */
public abstract class EgFragmentAllProductsBinding extends ViewDataBinding {
  
  public final AppBarLayout appBarLayout;
  
  public final ConstraintLayout clCategoriesTitlesSection;
  
  public final ConstraintLayout clCategoryName;
  
  public final AspectRatioImageView ivBrandImage;
  
  public final AspectRatioImageView ivBrandImageABTest;
  
  public final ImageView ivChangeView;
  
  public final ImageView ivInfo;
  
  public final LinearLayout llBannerView;
  
  public final LinearLayout llBannerViewOutSide;
  
  public final ProgressBar progressBar;
  
  /**
   * The layout's root view; the subclass fills it from slot 0 of its bindings array.
   */
  public final RelativeLayout rlParent;
  
  public final RecyclerView rvProducts;
  
  public final RecyclerView rvSubCategories;
  
  public final StorePageCategoriesView storeCategories;
  
  public final StorePageCategoriesView storeCategoriesVertical;
  
  public final ConstraintLayout subCatMsg;
  
  public final BannerSliderView subcategoryBanners;
  
  public final BannerSliderView subcategoryBannersABTEST;
  
  public final TextView tvBrandTitle;
  
  public final TextView tvCategoryName;
  
  public final TextView tvChangeCategory;
  
  public final TextView tvSubCatMsg;
  
  public final View verticalCatSeparator;
  
  /**
   * bindingComponent, root and localFieldCount go straight to ViewDataBinding, and each view
   * argument is then copied into the field of the same name. The parameters follow alphabetical
   * field order, not layout order, so a subclass must pass its views in exactly this sequence. No
   * argument is checked, so a null view is stored as it is.
   */
  protected EgFragmentAllProductsBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clCategoriesTitlesSection, ConstraintLayout clCategoryName, AspectRatioImageView ivBrandImage, AspectRatioImageView ivBrandImageABTest, ImageView ivChangeView, ImageView ivInfo, LinearLayout llBannerView, LinearLayout llBannerViewOutSide, ProgressBar progressBar, RelativeLayout rlParent, RecyclerView rvProducts, RecyclerView rvSubCategories, StorePageCategoriesView storeCategories, StorePageCategoriesView storeCategoriesVertical, ConstraintLayout subCatMsg, BannerSliderView subcategoryBanners, BannerSliderView subcategoryBannersABTEST, TextView tvBrandTitle, TextView tvCategoryName, TextView tvChangeCategory, TextView tvSubCatMsg, View verticalCatSeparator) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clCategoriesTitlesSection = clCategoriesTitlesSection;
    this.clCategoryName = clCategoryName;
    this.ivBrandImage = ivBrandImage;
    this.ivBrandImageABTest = ivBrandImageABTest;
    this.ivChangeView = ivChangeView;
    this.ivInfo = ivInfo;
    this.llBannerView = llBannerView;
    this.llBannerViewOutSide = llBannerViewOutSide;
    this.progressBar = progressBar;
    this.rlParent = rlParent;
    this.rvProducts = rvProducts;
    this.rvSubCategories = rvSubCategories;
    this.storeCategories = storeCategories;
    this.storeCategoriesVertical = storeCategoriesVertical;
    this.subCatMsg = subCatMsg;
    this.subcategoryBanners = subcategoryBanners;
    this.subcategoryBannersABTEST = subcategoryBannersABTEST;
    this.tvBrandTitle = tvBrandTitle;
    this.tvCategoryName = tvCategoryName;
    this.tvChangeCategory = tvChangeCategory;
    this.tvSubCatMsg = tvSubCatMsg;
    this.verticalCatSeparator = verticalCatSeparator;
  }
}
