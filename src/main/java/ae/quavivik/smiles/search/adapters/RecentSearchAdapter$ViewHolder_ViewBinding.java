/*
 * Looks up the row's text view and linear layout by id in the given root view and stores them into
 * a RecentSearchAdapter.ViewHolder; unbind later clears both fields.
 */
package ae.quavivik.smiles.search.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecentSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentSearchAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception if the id is missing from the source view or the view
   * there has another type.
   */
  public RecentSearchAdapter$ViewHolder_ViewBinding(RecentSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentSearchAdapter.ViewHolder target = this.target;
    // The target reference is nulled on the first call, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.layout = null;
  }
}
