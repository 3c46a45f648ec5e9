/*
 * Builds the concrete binding for the all-products layout. The static id table tells mapBindings
 * which slot of a 23-element array each view with an id goes in. The private constructor then
 * casts each slot to its view type and hands it to the abstract parent. With no variables or
 * observed fields, a rebind only clears a dirty flag, so the object's work is finished once
 * construction has located the views.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ui.custom.BannerSliderView;
import com.ixtatro.shoppercore.ui.store.view.home.StorePageCategoriesView;
import com.ixtatro.shoppercore.utils.AspectRatioImageView;
import com.google.android.material.appbar.AppBarLayout;

public class EgFragmentAllProductsBindingImpl extends EgFragmentAllProductsBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Filled once in the static block, with a view id as key and its slot as value; slot 0 is not
   * listed because it holds the root, rlParent.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  
  // Maps view ids to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.llBannerViewOutSide, 1);
    sViewsWithIds.put(R.id.ivBrandImageABTest, 2);
    sViewsWithIds.put(R.id.subcategoryBannersABTEST, 3);
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.llBannerView, 5);
    sViewsWithIds.put(R.id.tvBrandTitle, 6);
    sViewsWithIds.put(R.id.ivBrandImage, 7);
    sViewsWithIds.put(R.id.subcategoryBanners, 8);
    sViewsWithIds.put(R.id.rvProducts, 9);
    sViewsWithIds.put(R.id.storeCategories, 10);
    sViewsWithIds.put(R.id.storeCategoriesVertical, 11);
    sViewsWithIds.put(R.id.verticalCatSeparator, 12);
    sViewsWithIds.put(R.id.clCategoriesTitlesSection, 13);
    sViewsWithIds.put(R.id.clCategoryName, 14);
    sViewsWithIds.put(R.id.tvCategoryName, 15);
    sViewsWithIds.put(R.id.ivChangeView, 16);
    sViewsWithIds.put(R.id.tvChangeCategory, 17);
    sViewsWithIds.put(R.id.subCatMsg, 18);
    sViewsWithIds.put(R.id.ivInfo, 19);
    sViewsWithIds.put(R.id.tvSubCatMsg, 20);
    sViewsWithIds.put(R.id.rvSubCategories, 21);
    sViewsWithIds.put(R.id.progressBar, 22);
  }
  
  public EgFragmentAllProductsBindingImpl(DataBindingComponent component, View view) {
    // The 23 slots cover the root at index 0 plus the 22 indexed views. For example,
    // R.id.tvBrandTitle maps to 6, so the view found with that id lands in bindings[6] and becomes
    // the tvBrandTitle argument.
    this(component, view, mapBindings(component, view, 23, sIncludes, sViewsWithIds));
  }
  
  private EgFragmentAllProductsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (AppBarLayout)bindings[4], (ConstraintLayout)bindings[13], (ConstraintLayout)bindings[14], (AspectRatioImageView)bindings[7], (AspectRatioImageView)bindings[2], (ImageView)bindings[16], (ImageView)bindings[19], (LinearLayout)bindings[5], (LinearLayout)bindings[1], (ProgressBar)bindings[22], (RelativeLayout)bindings[0], (RecyclerView)bindings[9], (RecyclerView)bindings[21], (StorePageCategoriesView)bindings[10], (StorePageCategoriesView)bindings[11], (ConstraintLayout)bindings[18], (BannerSliderView)bindings[8], (BannerSliderView)bindings[3], (TextView)bindings[6], (TextView)bindings[15], (TextView)bindings[17], (TextView)bindings[20], (View)bindings[12]);
    // Clears the root's tag before setRootTag stores this binding on the view; invalidateAll then
    // schedules the first pass.
    this.rlParent.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  /**
   * There are no expressions to evaluate, so a pass only resets the flags, under the same lock
   * that invalidateAll takes.
   */
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  /**
   * localFieldCount is 0, so no field is observed and nothing here triggers a rebind.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  /**
   * Stores nothing and returns true for every variableId.
   */
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
