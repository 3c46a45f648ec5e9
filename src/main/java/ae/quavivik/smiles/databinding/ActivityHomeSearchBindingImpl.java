/*
 * Concrete binding for activity_home_search. A static table gives each view id a slot from 1 to
 * 14, and mapBindings fills a 15-slot array with the root at 0. The private constructor then casts
 * the slots in the parent's parameter order. No variables or expressions are declared, so the
 * rebind cycle only sets and clears a dirty flag under the object's lock.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityHomeSearchBindingImpl extends ActivityHomeSearchBinding {

  /**
   * No included layouts, so every view in this tree is found through sViewsWithIds alone.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  /**
   * Ids map to slots 1 to 14; slot 0 holds the root, so the array passed to mapBindings has 15
   * entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.edit_text_search, 4);
    sViewsWithIds.put(R.id.constraintLayout, 5);
    sViewsWithIds.put(R.id.filters_tabs, 6);
    sViewsWithIds.put(R.id.tab_view_pager, 7);
    sViewsWithIds.put(R.id.group_tabs, 8);
    sViewsWithIds.put(R.id.recycler_view_category, 9);
    sViewsWithIds.put(R.id.text_view_trending, 10);
    sViewsWithIds.put(R.id.recycler_view_trending, 11);
    sViewsWithIds.put(R.id.text_view_recent_searches, 12);
    sViewsWithIds.put(R.id.text_view_clear_recent_searches, 13);
    sViewsWithIds.put(R.id.recycler_view_recent_searches, 14);
  }

  public ActivityHomeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once; a slot whose id is not found stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order. For example, coordinatorLayout is bindings[0] (the
    // root) and recyclerViewRecentSearches is bindings[14]. A cast fails with ClassCastException
    // if the layout's view type changes.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (ae.quavivik.smiles.customviews.ClearableEditText) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Unlike the other binding, the root is exposed as the coordinatorLayout field, so its tag is
    // cleared through that field before setRootTag stores this binding on it.
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Schedules a first rebind, which only resets the dirty flag.
    invalidateAll();
  }

  /**
   * Sets the one dirty bit under the lock, then schedules executeBindings outside the lock.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Stays true until the first executeBindings, since only the initial value and invalidateAll set
   * the flag.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No variables exist, so any id is reported as set and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * Nothing is observed, so field changes never request a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions, a rebind only zeroes the flag.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
