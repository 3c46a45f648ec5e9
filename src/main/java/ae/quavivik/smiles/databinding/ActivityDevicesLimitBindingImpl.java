/*
 * Builds the concrete devices-limit binding and keeps its included toolbar binding in step with
 * it. The public constructor maps the tree using sIncludes and sViewsWithIds. The private one
 * casts each slot into the parent's fields and registers the toolbar as a contained binding, after
 * which invalidateAll marks both as dirty. Toolbar changes arrive through onFieldChange as local
 * field 0 and set bit 0x1. executeBindings clears the flags and then runs the toolbar's pending
 * bindings.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDevicesLimitBindingImpl extends ActivityDevicesLimitBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots in total. The include sits on the root (index 0) and lands in slot 1 as a binding
    // of app_bar_layout_no_back, matching the cast to the toolbar parameter.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"app_bar_layout_no_back"},
        new int[] {1},
        new int[] {R.layout.app_bar_layout_no_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_sub_title, 4);
    sViewsWithIds.put(R.id.btn_continue, 5);
  }

  /**
   * Bit 0x1 marks a toolbar change and bit 0x2 a whole-layout invalidation.
   */
  private long mDirtyFlags = -1L;

  public ActivityDevicesLimitBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDevicesLimitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the toolbar, which onFieldChange handles as field 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.coordinateLayout.setTag(null);
    // Makes the toolbar route its rebind requests through this binding instead of scheduling its
    // own.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending toolbar bit with the full-invalidation bit 0x2.
        mDirtyFlags = 0x2L;
    }
    // Cascades to the toolbar so that a full invalidation also rebinds the included layout.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending only in the child still counts as pending here.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes the same lifecycle as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding Toolbar, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared first, then the child's pending bindings run.
    executeBindingsOn(toolbar);
  }
}
