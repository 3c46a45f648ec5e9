/*
 * Binds the filter activity's tab strip, page pager, clear and apply buttons and progress bar from
 * an inflated view into the activity's fields, and routes the two buttons' taps to the activity's
 * click methods. The constructor lets the parent binding run first, then looks up each view by id;
 * the required lookups throw if an id is missing, so the layout must hold all five. unbind undoes
 * this in reverse: it nulls the activity fields, detaches both click listeners, then hands over to
 * the parent's unbind.
 */
package ae.quavivik.smiles.mamba.filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public final class FiltersOrderFoodActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  private FiltersOrderFoodActivity target;

  private View clearAllButtonView;

  private View applyButtonView;

  @UiThread
  public FiltersOrderFoodActivity_ViewBinding(final FiltersOrderFoodActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.categories_tabs, "field 'tabLayout'", TabLayout.class);
    target.tabsViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabsViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_all_button, "field 'clearAllButton' and method 'clearAllButtonClick'");
    target.clearAllButton = Utils.castView(view, R.id.clear_all_button, "field 'clearAllButton'", Button.class);
    // Keeps the raw view so unbind can still detach its listener after the activity's button field
    // has been nulled.
    clearAllButtonView = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap calls
    // clearAllButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'applyButtonClick'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", Button.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyButtonClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FiltersOrderFoodActivity target = this.target;
    // unbind may run only once; target is nulled below, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabsViewPager = null;
    target.clearAllButton = null;
    target.applyButton = null;
    target.progressBar = null;

    clearAllButtonView.setOnClickListener(null);
    clearAllButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;

    // The parent is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
