/*
 * Concrete holder for the Smiles points page. mapBindings fills three slots: the root in slot 0,
 * btnStartShopping in slot 1 and tvSmilesPoints in slot 2. The private constructor forwards slots
 * 1 and 2 and keeps the root. Setting the SmilesViewModel raises bit 0x1, notifies observers and
 * requests a rebind. executeBindings then just clears the flags, since no view is bound to the
 * model.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgLayoutSmilesPointsBindingImpl extends EgLayoutSmilesPointsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the alphabetical field order, so the button comes before the text view;
    // this is the same order the constructor casts them in.
    sViewsWithIds.put(R.id.btnStartShopping, 1);
    sViewsWithIds.put(R.id.tvSmilesPoints, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public EgLayoutSmilesPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EgLayoutSmilesPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both slots are cast to TextView, including the start-shopping button. The 0 registers no
    // observable fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's data-binding tag after mapping, and then tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2, which is separate from the variable's 0x1 bit; the flags stay nonzero until
      // executeBindings runs.
      mDirtyFlags = 0x2L;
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
    // Only BR.smilesVM is handled; a value of another type throws ClassCastException at the cast.
    if (BR.smilesVM == variableId) {
      setSmilesVM((com.ixtatro.shoppercore.smiles.SmilesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSmilesVM(@Nullable com.ixtatro.shoppercore.smiles.SmilesViewModel smilesVM) {
    this.mSmilesVM = smilesVM;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.smilesVM);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The layout has no binding expressions; a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
