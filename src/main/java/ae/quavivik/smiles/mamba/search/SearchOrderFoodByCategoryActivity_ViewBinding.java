/*
 * Binds the activity's views by resource id into its fields, after the base binding has run, and
 * wires taps on the location text to `onUserLocationTextClick`. `unbind` nulls those fields and
 * the click listener, then delegates to the base class. `unbind` may run only once, because a
 * second call finds the target cleared and throws.
 */
package ae.quavivik.smiles.mamba.search;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class SearchOrderFoodByCategoryActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  private SearchOrderFoodByCategoryActivity target;

  /**
   * The location view is kept so that `unbind` can remove its click listener after the target's
   * field has been nulled.
   */
  private View userLocationView;

  public SearchOrderFoodByCategoryActivity_ViewBinding(final SearchOrderFoodByCategoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // If any required id is missing from the layout, binding fails with an error that names the
    // field. The cast below checks the view's type.
    view = Utils.findRequiredView(source, R.id.user_location, "field 'userLocation' and method 'onUserLocationTextClick'");
    target.userLocation = Utils.castView(view, R.id.user_location, "field 'userLocation'", TextView.class);
    userLocationView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts only one location screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserLocationTextClick();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.categories_tabs, "field 'tabLayout'", TabLayout.class);
    target.tabsViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabsViewPager'", ViewPager.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", ClearableEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchOrderFoodByCategoryActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLocation = null;
    target.tabLayout = null;
    target.tabsViewPager = null;
    target.searchText = null;
    target.progressBar = null;

    userLocationView.setOnClickListener(null);
    userLocationView = null;

    // The base unbind runs last, after this class's own fields and listener are released.
    super.unbind();
  }
}
