/*
 * Looks up the R.id.label_textview TextView for RecentSearchItemsAdapter$ViewHolder in the given
 * view, throwing if it is missing or of another type; unbind has nothing to clear.
 */
package ae.quavivik.smiles.mamba.search.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecentSearchItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecentSearchItemsAdapter$ViewHolder_ViewBinding(RecentSearchItemsAdapter$ViewHolder target,
      View source) {
    TextView labelTextView = Utils.findRequiredViewAsType(source, R.id.label_textview, "field 'label_textview'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
