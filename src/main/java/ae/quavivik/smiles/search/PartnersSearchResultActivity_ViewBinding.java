/*
 * Binds the activity's annotated fields to views in the inflated layout and routes the sort view's
 * clicks to onSortClick. Each lookup requires the view to exist with the expected type; otherwise
 * ButterKnife throws with the field named in the message.
 */
package ae.quavivik.smiles.search;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class PartnersSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PartnersSearchResultActivity target;

  /**
   * Holds the sort view that the click listener is attached to.
   */
  private View view7f0a0f89;

  @UiThread
  public PartnersSearchResultActivity_ViewBinding(final PartnersSearchResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ll_containerLayout = Utils.findRequiredViewAsType(source, R.id.ll_containerLayout, "field 'll_containerLayout'", LinearLayout.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sortLayout, "field 'sortLayout'", LinearLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.noResultText, "field 'noResultText'", TextView.class);
    // The sort view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onSortClick'");
    target.sort = Utils.castView(view, R.id.sort, "field 'sort'", TextView.class);
    view7f0a0f89 = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a quick double
    // tap opens the sort sheet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    target.partnersRecycler = Utils.findRequiredViewAsType(source, R.id.partnersRecycler, "field 'partnersRecycler'", SuperRecyclerView.class);
  }
}
