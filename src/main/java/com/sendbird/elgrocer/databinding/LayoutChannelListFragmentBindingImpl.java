/*
 * Builds the channel-list binding from a six-slot array that mapBindings fills from the inflated
 * tree. Slot 0 holds the root, slot 1 the included no-tickets binding, and slots 2 to 5 the views
 * that carry ids. The include is registered as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to it as well as
 * acting on this binding's own dirty flags.
 */
package com.sendbird.elgrocer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sendbird.elgrocer.BR;
import com.sendbird.elgrocer.R;

public class LayoutChannelListFragmentBindingImpl extends LayoutChannelListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Index 0 makes the root the parent that holds the include, and the include's binding goes
    // into slot 1.
    sIncludes.setIncludes(0,
        new String[] {"layout_no_search_tickets"},
        new int[] {1},
        new int[] {R.layout.layout_no_search_tickets});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor. Changing one without the
    // other makes a cast fail or fills the wrong field.
    sViewsWithIds.put(R.id.closedTicketsTab, 2);
    sViewsWithIds.put(R.id.noTickets, 3);
    sViewsWithIds.put(R.id.openTicketsTab, 4);
    sViewsWithIds.put(R.id.rvChannels, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutChannelListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutChannelListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (com.sendbird.elgrocer.databinding.LayoutNoSearchTicketsBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.noTicketsInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The include is invalidated too, so the first rebind also refreshes the nested layout.
    noTicketsInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // 0.
    if (noTicketsInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    noTicketsInclude.setLifecycleOwner(lifecycleOwner);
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
    // Runs outside the lock, after this binding's flags are cleared, so the nested layout rebinds
    // in the same pass.
    executeBindingsOn(noTicketsInclude);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
