/*
 * Holds typed references to the views of the activity_home_search layout, filled in once by the
 * concrete subclass through the protected constructor. The views include a search input, a tab
 * layout, a ViewPager2, a Group, three RecyclerViews with their text labels, and a toolbar with a
 * title inside an app bar. The inflate methods have the data binding runtime build the tree with
 * no parent, leaving it to the caller to attach it.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * In the concrete subclass this is slot 0, the root of the inflated tree.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ClearableEditText editTextSearch;

  @NonNull
  public final TabLayout filtersTabs;

  /**
   * A ConstraintLayout Group draws nothing itself; the visibility set on it applies to every view
   * it references, so one call on groupTabs shows or hides several views at once.
   */
  @NonNull
  public final Group groupTabs;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewRecentSearches;

  @NonNull
  public final RecyclerView recyclerViewTrending;

  @NonNull
  public final ViewPager2 tabViewPager;

  @NonNull
  public final AppCompatTextView textViewClearRecentSearches;

  @NonNull
  public final AppCompatTextView textViewRecentSearches;

  @NonNull
  public final AppCompatTextView textViewTrending;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Views must arrive in this parameter order. Three RecyclerView and four AppCompatTextView
   * parameters share a type, so swapping any two of them compiles but binds the wrong view.
   */
  protected ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayout,
      CoordinatorLayout coordinatorLayout, ClearableEditText editTextSearch, TabLayout filtersTabs,
      Group groupTabs, RecyclerView recyclerViewCategory, RecyclerView recyclerViewRecentSearches,
      RecyclerView recyclerViewTrending, ViewPager2 tabViewPager,
      AppCompatTextView textViewClearRecentSearches, AppCompatTextView textViewRecentSearches,
      AppCompatTextView textViewTrending, Toolbar toolbar, AppCompatTextView toolbarTitle) {
    // The base class keeps the root and the component and reserves listener slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.editTextSearch = editTextSearch;
    this.filtersTabs = filtersTabs;
    this.groupTabs = groupTabs;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewRecentSearches = recyclerViewRecentSearches;
    this.recyclerViewTrending = recyclerViewTrending;
    this.tabViewPager = tabViewPager;
    this.textViewClearRecentSearches = textViewClearRecentSearches;
    this.textViewRecentSearches = textViewRecentSearches;
    this.textViewTrending = textViewTrending;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Delegates with the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent set to false returns a detached root that the caller must
    // attach itself.
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, R.layout.activity_home_search, null, false, component);
  }
}
