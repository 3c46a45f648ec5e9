/*
 * Concrete data binding for the profile app bar. It finds views through mapBindings using an
 * id-to-slot table, builds a nested binding for the tier-details view when it is present, and
 * hands all references to the abstract base. It then follows the dirty-flag cycle, but with no
 * variables or expressions, so executeBindings only clears the flags.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBarProfileBindingImpl extends AppBarProfileBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers are arbitrary but must agree with the indices read in the private constructor.
    // Slots 0 and 1 are not listed because those views are found by binding tag rather than by id.
    sViewsWithIds.put(R.id.layout_tier_details, 2);
    sViewsWithIds.put(R.id.collapse_toolbar, 3);
    sViewsWithIds.put(R.id.user_icon_bg, 4);
    sViewsWithIds.put(R.id.user_icon, 5);
    sViewsWithIds.put(R.id.edit_picture, 6);
    sViewsWithIds.put(R.id.user_name, 7);
    sViewsWithIds.put(R.id.currentRewardsTier, 8);
    sViewsWithIds.put(R.id.tierImage, 9);
    sViewsWithIds.put(R.id.tool_bar, 10);
    sViewsWithIds.put(R.id.toolbar_title, 11);
  }

  public AppBarProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for twelve slots, indices 0 through 11, matching the highest index used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AppBarProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root AppBarLayout and slot 1 the profile image ConstraintLayout. Slot 2 is
    // bound to a LayoutTierDetailsBinding only when that view exists, and otherwise null is
    // passed.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[0]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (bindings[2] != null) ? ae.quavivik.smiles.databinding.LayoutTierDetailsBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
        , (android.view.View) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    // The two tag-located views, slots 0 and 1, have their binding tags cleared once mapping is
    // done.
    this.appBarLayout.setTag(null);
    this.profileImgLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind.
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * All bits are set until invalidateAll in the constructor replaces them with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
