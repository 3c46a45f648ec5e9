/*
 * Declares the product image dialog's views as public fields, plus a bindable product model that a
 * subclass renders into them. Callers get an instance from the static inflate methods. These
 * inflate the eg_layout_image_dialog layout with no parent and cast the result to this type.
 * setProduct is left to the subclass, which stores the model whose values fill the dialog's texts.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class EgLayoutImageDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView addItemButton;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final CardView cardParent;

  @NonNull
  public final TextView itemQuantityTextView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final PhotoView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPercentOffTextView;

  @NonNull
  public final TextView productPriceCrossedTextView;

  @NonNull
  public final TextView productPriceCurrencyTextView;

  @NonNull
  public final TextView productPromoPriceTextView;

  @NonNull
  public final TextView promotionTagView;

  @NonNull
  public final ImageView removeItemButton;

  @NonNull
  public final TextView tvProductUnit;

  /**
   * Holds the model last given to setProduct, which may be null. It is read when bindings execute.
   */
  @Bindable
  protected ProductModel mProduct;

  /**
   * Views are taken in field order with ImageViews and TextViews interleaved. The three ImageView
   * and eight TextView parameters share types, so a subclass that swaps two of them would compile
   * and show values in the wrong view.
   */
  protected EgLayoutImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addItemButton, Button addToCartButton, LinearLayoutCompat bottomBar,
      CardView cardParent, TextView itemQuantityTextView, ImageView ivCross, PhotoView productImageView,
      TextView productNameTextView, TextView productPercentOffTextView,
      TextView productPriceCrossedTextView, TextView productPriceCurrencyTextView,
      TextView productPromoPriceTextView, TextView promotionTagView, ImageView removeItemButton,
      TextView tvProductUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemButton = addItemButton;
    this.addToCartButton = addToCartButton;
    this.bottomBar = bottomBar;
    this.cardParent = cardParent;
    this.itemQuantityTextView = itemQuantityTextView;
    this.ivCross = ivCross;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPercentOffTextView = productPercentOffTextView;
    this.productPriceCrossedTextView = productPriceCrossedTextView;
    this.productPriceCurrencyTextView = productPriceCurrencyTextView;
    this.productPromoPriceTextView = productPromoPriceTextView;
    this.promotionTagView = promotionTagView;
    this.removeItemButton = removeItemButton;
    this.tvProductUnit = tvProductUnit;
  }

  /**
   * EgLayoutImageDialogBindingImpl stores the model, marks the binding dirty and queues a rebind;
   * a null model is stored as well.
   */
  public abstract void setProduct(@Nullable ProductModel product);

  @NonNull
  public static EgLayoutImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, so callers do not have to supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EgLayoutImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached
    // anywhere and the caller must place it.
    return (EgLayoutImageDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.eg_layout_image_dialog, null, false, bindingComponent);
  }
}
