/*
 * Concrete binding for the gamification banner layout; it holds three included banner bindings
 * under one LinearLayout and keeps their rebinds in step with its own. Its state lives in
 * mDirtyFlags and is guarded by synchronizing on this. A child change sets one bit through
 * onFieldChange, invalidateAll sets a separate bit, and executeBindings clears all bits before
 * running each child's pending bindings. invalidateAll, setLifecycleOwner and hasPendingBindings
 * all pass through to the three children as well.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class GamificationBannerFragmentBindingImpl extends GamificationBannerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots in total: slot 0 is the LinearLayout holding the includes, and slots 1 to
    // 3 receive the scratch, treasure-chest and spin-wheel bindings in the order listed.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"scratch_and_win_banner", "treasure_chest_banner", "spin_wheel_banner"},
        new int[] {1, 2, 3},
        new int[] {R.layout.scratch_and_win_banner, R.layout.treasure_chest_banner,
        R.layout.spin_wheel_banner});
    // No plain views need ids, so mapBindings fills only the root and the three include slots.
    sViewsWithIds = null;
  }

  // 0x1 = spin_wheel_view, 0x2 = scratch_win_banner_view, 0x4 = treasure_chest_banner_view
  private long mDirtyFlags = -1L;

  public GamificationBannerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and returns an array indexed as set up in the static block, and
    // the private constructor casts each slot to its type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GamificationBannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields are tracked, matching ids 0 to 2 in onFieldChange; the spin-wheel binding
    // comes from slot 3 and the treasure-chest binding from slot 2, following the include order.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[0]
        , (ae.quavivik.smiles.databinding.ScratchAndWinBannerBinding) bindings[1]
        , (ae.quavivik.smiles.databinding.SpinWheelBannerBinding) bindings[3]
        , (ae.quavivik.smiles.databinding.TreasureChestBannerBinding) bindings[2]
        );
    this.linearLayout.setTag(null);
    // Links each included binding to this one as its container.
    setContainedBinding(this.scratchWinBannerView);
    setContainedBinding(this.spinWheelView);
    setContainedBinding(this.treasureChestBannerView);
    setRootTag(root);
    // Starts with a full pass, so the first executeBindings runs all three children.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies outside the three child bits, so a full invalidation is told apart from a
        // single child's change while still making hasPendingBindings true.
        mDirtyFlags = 0x10L;
    }
    // Children are invalidated too, so that executeBindingsOn has work to do for each of them.
    scratchWinBannerView.invalidateAll();
    treasureChestBannerView.invalidateAll();
    spinWheelView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own flags under the lock first, then asks each child outside the lock; any
    // pending child makes the whole binding pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (scratchWinBannerView.hasPendingBindings()) {
        return true;
    }
    if (treasureChestBannerView.hasPendingBindings()) {
        return true;
    }
    if (spinWheelView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the gamificationViewModel variable
    if (9 == variableId) {
      // A variable of the wrong type throws ClassCastException here rather than making the method
      // return false.
      setGamificationViewModel((GamificationBannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGamificationViewModel(@Nullable GamificationBannerViewModel GamificationViewModel) {
    this.mGamificationViewModel = GamificationViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0, 1 and 2 map to spin wheel, scratch and treasure chest; any other id is
    // ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSpinWheelView((SpinWheelBannerBinding) object, fieldId);
      case 1 :
        return onChangeScratchWinBannerView((ScratchAndWinBannerBinding) object, fieldId);
      case 2 :
        return onChangeTreasureChestBannerView((TreasureChestBannerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSpinWheelView(SpinWheelBannerBinding ViewBinding, int fieldId) {
    // Only fieldId 0 counts as a change; any other property id leaves the flags untouched and
    // returns false, and the other two handlers follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeScratchWinBannerView(ScratchAndWinBannerBinding ViewBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTreasureChestBannerView(TreasureChestBannerBinding ViewBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to every child, so the children observe with the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    scratchWinBannerView.setLifecycleOwner(lifecycleOwner);
    treasureChestBannerView.setLifecycleOwner(lifecycleOwner);
    spinWheelView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change that arrives during the pass sets a
      // bit again instead of being wiped out afterwards.
      mDirtyFlags = 0;
    }
    executeBindingsOn(scratchWinBannerView);
    executeBindingsOn(treasureChestBannerView);
    executeBindingsOn(spinWheelView);
  }
}
