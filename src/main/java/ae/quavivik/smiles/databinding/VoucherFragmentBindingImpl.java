/*
 * Finds the views of the favourites layout, fills the typed fields of the parent binding and
 * tracks pending work with a dirty flag. The layout declares no variables and no observable
 * fields, so a rebind changes no view and only clears the flag.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class VoucherFragmentBindingImpl extends VoucherFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
   * layout, so mapBindings is asked for 7 slots in all.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_favourites, 1);
    sViewsWithIds.put(R.id.group_empty, 2);
    sViewsWithIds.put(R.id.img_empty, 3);
    sViewsWithIds.put(R.id.tv_no_favorite, 4);
    sViewsWithIds.put(R.id.tv_subtitle, 5);
    sViewsWithIds.put(R.id.tv_explore, 6);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, which sets every bit, so the binding counts as pending until the first
   * executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public VoucherFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private VoucherFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes the slots in the parent constructor's argument order, which is not slot order:
    // rvFavourites is in slot 1 but is the third view argument, and tvExplore in slot 6 comes
    // before slots 4 and 5.
    super(bindingComponent, root, 0
        , (Group) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (RecyclerView) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as set and stores nothing, because the layout defines no
    // variables.
    boolean variableSet = true;
    return variableSet;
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
      // Any nonzero value, including the starting -1 and the 0x1 from invalidateAll, means a
      // rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
  }
}
