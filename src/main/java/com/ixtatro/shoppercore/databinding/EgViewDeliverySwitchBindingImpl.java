/*
 * Concrete binding for the delivery switch: it finds the two card views through the id map and
 * hands them to the base class. It has no variables to bind. Its dirty-flag cycle still runs, so
 * invalidateAll marks a rebind pending and executeBindings only clears the flags.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgViewDeliverySwitchBindingImpl extends EgViewDeliverySwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These are slots 1 and 2 of the bindings array, which the private constructor casts to
    // CardView in that order: delivery first, then pickup.
    sViewsWithIds.put(R.id.deliveryContainerView, 1);
    sViewsWithIds.put(R.id.pickupContainerView, 2);
  }

  public EgViewDeliverySwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
    // The layout's root is a <merge>: its views are the children of the view it was inflated into.
    // 3 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EgViewDeliverySwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit; hasPendingBindings reports true until executeBindings resets it to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    {
      // No variable id is accepted, so every call returns false and nothing is stored.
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
    // 0 local fields are passed up, so no field change can reach here to be handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Snapshot and clear under the lock; the views are set outside it.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
