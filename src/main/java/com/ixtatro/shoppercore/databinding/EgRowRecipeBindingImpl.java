/*
 * Concrete binding for the recipe row, and the one binding here that actually pushes data to a
 * view. setRecipe or setVariable stores the recipe, sets bit 0x1 and schedules a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock. If either
 * bit was set, it passes the current recipe to RecipeView.setRecipe together with recipeView.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgRowRecipeBindingImpl extends EgRowRecipeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 receives the RecipeView, and slot 0 holds the root ConstraintLayout.
    sViewsWithIds.put(R.id.recipeView, 1);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public EgRowRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EgRowRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixtatro.shoppercore.ui.recipe.view.RecipeView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-refresh bit is set, but executeBindings tests both bits, so the recipe is
      // pushed either way.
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
    // Any other id returns false. A non-RecipeInfo value throws ClassCastException, and null is
    // stored.
    if (BR.recipe == variableId) {
      setRecipe((com.ixtatro.shoppercore.model.recipe.RecipeInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecipe(@Nullable com.ixtatro.shoppercore.model.recipe.RecipeInfo recipe) {
    // Stored before listeners are notified, so getRecipe in a callback returns the new value.
    this.mRecipe = recipe;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.recipe);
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setRecipe that lands while views are
      // updated sets its bit again and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock is released, which means the newest stored recipe is the one pushed.
    com.ixtatro.shoppercore.model.recipe.RecipeInfo recipe = mRecipe;
    // The row's recipe goes to its tile through RecipeView's binding adapter ("recipe").
    if ((dirtyFlags & 0x3L) != 0) {
      // Mask 0x3 covers both bits. For example, a new binding has flags 0x2 and pushes null, and a
      // later setRecipe leaves 0x1 and pushes that recipe.
      com.ixtatro.shoppercore.ui.recipe.view.RecipeView.setRecipe(this.recipeView, recipe);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
