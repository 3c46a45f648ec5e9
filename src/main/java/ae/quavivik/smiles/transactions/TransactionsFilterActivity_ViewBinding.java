/*
 * Binds TransactionsFilterActivity's tabs, pager, buttons, progress bar, heading and motion layout
 * from the inflated view, after the base binding handles the inherited fields. Each lookup is
 * required, so a layout without one of these ids fails during construction. The clear-all and
 * apply buttons get debounced click listeners that call clearAllButtonClick and applyButtonClick.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public final class TransactionsFilterActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  private TransactionsFilterActivity target;

  /**
   * These two fields hold the views that received click listeners.
   */
  private View clearAllView;

  private View applyView;

  public TransactionsFilterActivity_ViewBinding(TransactionsFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.categories_tabs, "field 'tabLayout'", TabLayout.class);
    target.tabsViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabsViewPager'", ViewPager.class);
    // The button is both a field and a click target, so it is looked up once and then cast; its
    // listener resets the filter tabs.
    view = Utils.findRequiredView(source, R.id.clear_all_button, "field 'clearAllButton' and method 'clearAllButtonClick'");
    target.clearAllButton = Utils.castView(view, R.id.clear_all_button, "field 'clearAllButton'", Button.class);
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'applyButtonClick'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", Button.class);
    applyView = view;
    // Debounced so that a quick double tap produces a single apply click; applyButtonClick sets
    // the result and finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyButtonClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textViewCustomize = Utils.findRequiredViewAsType(source, R.id.customize_text, "field 'textViewCustomize'", TextView.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
  }
}
