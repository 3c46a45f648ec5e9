/*
 * Builds the binding for the account-deletion reason layout. mapBindings places the root in slot 0
 * and three views in slots 1 to 3 as the static table dictates, and the constructor casts those
 * slots into the parent's fields. With no expressions or variables, the only runtime state is a
 * dirty flag, set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgFragmentUserDeletionReasonBindingImpl extends EgFragmentUserDeletionReasonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the alphabetical id order, which matches the parent constructor's
    // parameters.
    sViewsWithIds.put(R.id.etFeedback, 1);
    sViewsWithIds.put(R.id.rvReasons, 2);
    sViewsWithIds.put(R.id.tvConfirmDeletion, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public EgFragmentUserDeletionReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EgFragmentUserDeletionReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // etFeedback must be an EditText and rvReasons a RecyclerView in the layout, or these casts
    // throw during construction.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag. The binding is attached afterwards under its own key by
    // setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the scheduled rebind sees a fully constructed binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value counts as pending. 0x1 is the only bit used.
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
    // No variable ids exist for this layout, so false comes back for every id.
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
