/*
 * Connects the cart screen layout to its abstract binding. One mapping pass finds the root and
 * sixteen id-bearing views. Each is cast to its widget type and passed to the superclass
 * constructor in slot order. The layout declares no variables and no expressions, so the dirty
 * flag only records whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each under the instance lock. The emptyBasketView slot is
 * wrapped by the empty-basket view binding, so construction throws if that included layout lacks
 * its required button.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgLayoutCartFragmentBindingImpl extends EgLayoutCartFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No include is resolved by index; the empty-basket include is found through its id in
    // sViewsWithIds and wrapped afterwards.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the numbering
    // runs from 1 to 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnPlaceOrder, 1);
    sViewsWithIds.put(R.id.buttonCard, 2);
    sViewsWithIds.put(R.id.carouselView, 3);
    sViewsWithIds.put(R.id.cartHeader, 4);
    sViewsWithIds.put(R.id.emptyBasketView, 5);
    sViewsWithIds.put(R.id.indicatorView, 6);
    sViewsWithIds.put(R.id.layoutCancelOrder, 7);
    sViewsWithIds.put(R.id.orderImages, 8);
    sViewsWithIds.put(R.id.preferencesView, 9);
    sViewsWithIds.put(R.id.rvProducts, 10);
    sViewsWithIds.put(R.id.scrollView, 11);
    sViewsWithIds.put(R.id.tvCancelOrder, 12);
    sViewsWithIds.put(R.id.tvCartDetails, 13);
    sViewsWithIds.put(R.id.tvItemsCartButton, 14);
    sViewsWithIds.put(R.id.tvPriceCartButton, 15);
    sViewsWithIds.put(R.id.tvSavedAmount, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public EgLayoutCartFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private EgLayoutCartFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the slot number given in sViewsWithIds. The 0 is the count of observed
    // local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (com.ixtatro.shoppercore.ui.custom.CarouselView) bindings[3]
        , (com.ixtatro.shoppercore.ui.custom.cart_views.CartHeaderView) bindings[4]
        , EgLayoutEmptyBasketBinding.bind((View) bindings[5])
        , (com.ixtatro.shoppercore.ui.custom.cart_views.CartIndicatorView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.ixtatro.shoppercore.ui.custom.cart_views.OrderImagesView) bindings[8]
        , (com.ixtatro.shoppercore.ui.custom.cart_views.SubstitutionPreferencesView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // Slot 0 is the root ConstraintLayout. Its tag from inflation is cleared, and setRootTag then
    // stores this binding on the root view so it can be found from that view later.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this layout needs, because it has no variables to mark separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value means a requested rebind has not yet reached executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is accepted, so this always returns false and ignores the argument.
    boolean variableSet = true;
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout registers no observable fields, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag under the lock, so hasPendingBindings reports false until the next
    // invalidateAll.
    synchronized(this) {
      // The layout has no binding expressions; a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
