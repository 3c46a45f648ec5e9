/*
 * Concrete food menu binding. mapBindings fills a four-slot array with the root at 0 and the list
 * and two ViewStubs at 1 to 3; the stubs are wrapped in ViewStubProxy objects tied to this
 * binding. There are no variables, so a rebind only clears the dirty flag and then rebinds
 * whatever layouts the stubs have inflated so far.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFoodMenuBindingImpl extends FragmentFoodMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview_food, 1);
    sViewsWithIds.put(R.id.stub_location_access, 2);
    sViewsWithIds.put(R.id.stub_no_search_result_food, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private  long mDirtyFlags = -1L;

  public FragmentFoodMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFoodMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each proxy to this binding, so a layout later inflated from the stub is attached to
    // this binding.
    this.stubLocationAccess.setContainingBinding(this);
    this.stubNoSearchResultFood.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // getBinding stays null until the stub is inflated, so a stub never shown is skipped.
    // Otherwise its binding is executed along with this one.
    if (this.stubLocationAccess.getBinding() != null) {
      executeBindingsOn(stubLocationAccess.getBinding());
    }
    if (this.stubNoSearchResultFood.getBinding() != null) {
      executeBindingsOn(stubNoSearchResultFood.getBinding());
    }
  }
}
