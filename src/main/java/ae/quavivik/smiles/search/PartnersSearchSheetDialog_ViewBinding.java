/*
 * Connects the dialog's seven view fields to views found in the inflated layout and clears them
 * again on unbind. The constructor looks up each id under source and casts the result to the
 * field's type. A missing view or a wrong type makes the lookup throw, and the quoted field name
 * appears in the message. Each binding can be unbound only once.
 */
package ae.quavivik.smiles.search;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnersSearchSheetDialog_ViewBinding implements Unbinder {
  private PartnersSearchSheetDialog target;

  public PartnersSearchSheetDialog_ViewBinding(PartnersSearchSheetDialog target, View source) {
    this.target = target;

    target.yourRecentSearch = Utils.findRequiredViewAsType(source, R.id.your_recent_search, "field 'yourRecentSearch'", TextView.class);
    target.recentRecycler = Utils.findRequiredViewAsType(source, R.id.recentRecycler, "field 'recentRecycler'", RecyclerView.class);
    target.iv_cross = Utils.findRequiredViewAsType(source, R.id.iv_cross, "field 'iv_cross'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchView'", SearchView.class);
    target.recommendedTitle = Utils.findRequiredViewAsType(source, R.id.recommended_title, "field 'recommendedTitle'", TextView.class);
    target.recommendedRecycler = Utils.findRequiredViewAsType(source, R.id.recommended_recycler, "field 'recommendedRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersSearchSheetDialog target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.yourRecentSearch = null;
    target.recentRecycler = null;
    target.iv_cross = null;
    target.tv_cancel = null;
    target.searchView = null;
    target.recommendedTitle = null;
    target.recommendedRecycler = null;
  }
}
