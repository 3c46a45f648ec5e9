/*
 * Declares the data-binding holder for the brand search screen: 21 final fields, 20 of them views
 * of many kinds (app bar, progress bar, image views, layouts, a RecyclerView and text views) and
 * one nested binding for an included layout. It declares no bindable variables and no inflate
 * methods, so it only carries view references that a subclass supplies at construction.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.utils.AspectRatioImageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The class is abstract, so instances come only from a subclass, which passes every view to the
 * constructor.
 */
public abstract class EgLayoutSearchBrandFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar brandSearchProgressBar;

  @NonNull
  public final ConstraintLayout btnAddFromStore;

  @NonNull
  public final ConstraintLayout buttonCard;

  /**
   * Both product-related image fields use the project's AspectRatioImageView type rather than a
   * plain ImageView.
   */
  @NonNull
  public final AspectRatioImageView ivBanner;

  @NonNull
  public final ImageView ivCrossImage;

  @NonNull
  public final AspectRatioImageView ivProduct;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutBrand;

  /**
   * This field is not a view but the binding of an included layout; that layout's views are
   * reached through it.
   */
  @NonNull
  public final EgLayoutNoSearchResultBinding layoutNoResult;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout promoView;

  @NonNull
  public final RecyclerView rvBrandProducts;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView txtActualPrice;

  @NonNull
  public final TextView txtPercentageBasket;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores each
   * reference once. Because the fields are final, they cannot be replaced after construction.
   */
  protected EgLayoutSearchBrandFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ProgressBar brandSearchProgressBar,
      ConstraintLayout btnAddFromStore, ConstraintLayout buttonCard, AspectRatioImageView ivBanner,
      ImageView ivCrossImage, AspectRatioImageView ivProduct, ImageView ivShare,
      RelativeLayout layoutBrand, EgLayoutNoSearchResultBinding layoutNoResult,
      LinearLayout layoutProduct, LinearLayout promoView, RecyclerView rvBrandProducts,
      TextView tvCurrency, TextView tvDescription, TextView tvName, TextView tvPlaceOrder,
      TextView tvUnit, TextView tvUnitPrice, TextView txtActualPrice, TextView txtPercentageBasket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.brandSearchProgressBar = brandSearchProgressBar;
    this.btnAddFromStore = btnAddFromStore;
    this.buttonCard = buttonCard;
    this.ivBanner = ivBanner;
    this.ivCrossImage = ivCrossImage;
    this.ivProduct = ivProduct;
    this.ivShare = ivShare;
    this.layoutBrand = layoutBrand;
    this.layoutNoResult = layoutNoResult;
    this.layoutProduct = layoutProduct;
    this.promoView = promoView;
    this.rvBrandProducts = rvBrandProducts;
    this.tvCurrency = tvCurrency;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
    this.txtActualPrice = txtActualPrice;
    this.txtPercentageBasket = txtPercentageBasket;
  }
}
