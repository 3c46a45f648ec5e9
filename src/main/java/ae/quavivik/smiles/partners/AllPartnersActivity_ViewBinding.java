/*
 * Attaches the partners screen's ViewPager to the activity and connects the sort and filter views
 * to its onSortClick and onFilterClick handlers, after the base binding has run. The debouncing
 * listeners drop rapid repeat taps, so each burst of taps reaches the handler once.
 */
package ae.quavivik.smiles.partners;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllPartnersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllPartnersActivity target;

  private View view7f0a0f89;

  private View view7f0a058c;

  public AllPartnersActivity_ViewBinding(final AllPartnersActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the layout lacks that id, so the activity's layout must
    // contain pager, sort and filter.
    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.sort, "method 'onSortClick'");
    view7f0a0f89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'onFilterClick'");
    view7f0a058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
  }
}
