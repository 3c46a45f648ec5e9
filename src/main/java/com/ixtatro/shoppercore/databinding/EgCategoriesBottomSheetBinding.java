/*
 * Declares five final view references, a ConstraintLayout, an ImageView, a
 * StorePageCategoriesView, a TextView and a plain View, on top of the data-binding base class, so
 * callers can reach them without findViewById. A subclass supplies the concrete views and the
 * binding logic.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.ui.store.view.home.StorePageCategoriesView;

public abstract class EgCategoriesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StorePageCategoriesView storeCategories;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOutSide;

  /**
   * Subclasses pass the views in after mapping them, and _localFieldCount is forwarded unchanged
   * to the base class.
   */
  protected EgCategoriesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView ivClose, StorePageCategoriesView storeCategories,
      TextView tvTitle, View viewOutSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.storeCategories = storeCategories;
    this.tvTitle = tvTitle;
    this.viewOutSide = viewOutSide;
  }
}
