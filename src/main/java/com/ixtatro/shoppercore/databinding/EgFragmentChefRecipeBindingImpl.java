/*
 * Concrete binding for the chef recipe layout. mapBindings fills a 12-slot array, and the
 * constructor casts each slot to its view type. Two dirty bits decide when executeBindings must
 * hand mChef to ChefBindingAdapter. setChef and invalidateAll each set a bit and request a rebind,
 * and executeBindings later takes and clears the bits under the object's lock.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavio.peltedor.PeltedorView;
import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.recipe.Chef;
import com.ixtatro.shoppercore.ui.recipe.view.ChefBindingAdapter;
import com.ixtatro.shoppercore.ui.recipe.view.ChefView;
import com.google.android.material.appbar.AppBarLayout;

public class EgFragmentChefRecipeBindingImpl extends EgFragmentChefRecipeBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * -1 sets every bit, including both bits tested in executeBindings, so the first pass always
   * applies the chef.
   */
  private long mDirtyFlags = -1L;
  
  // Maps view ids to their index in the bindings array
  static {
    // chefView at index 1 and the root at index 0 have no entry in this id table; they are the two
    // views whose tags the constructor clears.
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.toolbarCollapsingLayout, 3);
    sViewsWithIds.put(R.id.chef_story_container, 4);
    sViewsWithIds.put(R.id.chef_story_title, 5);
    sViewsWithIds.put(R.id.peltedor_view, 6);
    sViewsWithIds.put(R.id.tvNoRecipeFound, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.etSearchRecipe, 9);
    sViewsWithIds.put(R.id.recyclerViewCategory, 10);
    sViewsWithIds.put(R.id.recipe_fragment_container, 11);
  }
  
  public EgFragmentChefRecipeBindingImpl(DataBindingComponent component, View view) {
    this(component, view, mapBindings(component, view, 12, sIncludes, sViewsWithIds));
  }
  
  private EgFragmentChefRecipeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (AppBarLayout)bindings[2], (LinearLayout)bindings[4], (TextView)bindings[5], (ChefView)bindings[1], (EditText)bindings[9], (FragmentContainerView)bindings[11], (CoordinatorLayout)bindings[0], (RecyclerView)bindings[10], (PeltedorView)bindings[6], (Toolbar)bindings[8], (LinearLayout)bindings[3], (TextView)bindings[7]);
    this.chefView.setTag(null);
    this.recipesContainer.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  protected void executeBindings() {
    long l;
    synchronized (this) {
      // Snapshot and reset happen together under the lock, so a setChef that arrives during the
      // pass sets a fresh bit and gets its own pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Read after the lock is released; a null chef is passed on to the adapter unchanged.
    Chef chef = this.mChef;
    // Bit 0: chef changed, bit 1: full rebind
    if ((l & 0x3L) != 0L)
      ChefBindingAdapter.setChef(this.chefView, chef); 
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 1 only, which the 0x3 mask in executeBindings still catches. Example: after
      // invalidateAll the flags are 2, 2 & 3 = 2, which is not 0, so ChefBindingAdapter.setChef
      // runs.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public void setChef(Chef chef) {
    // The field is written before the lock is taken; only the dirty bit is updated under it.
    this.mChef = chef;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    // Tells property listeners about BR.chef before scheduling the rebind.
    notifyPropertyChanged(BR.chef);
    super.requestRebind();
  }
  
  public boolean setVariable(int variableId, Object variable) {
    boolean bool;
    // Only BR.chef is recognized, and its value is cast to Chef, so a value of another type for
    // that id throws ClassCastException. Any other id returns false without side effects.
    if (BR.chef == variableId) {
      setChef((Chef)variable);
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
}
