/*
 * Implements ButterKnife's Unbinder for PrimaryAccountsAdapter$ViewHolder. The constructor looks
 * up the required LinearLayout with id layout in the row's view tree.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrimaryAccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PrimaryAccountsAdapter$ViewHolder_ViewBinding(PrimaryAccountsAdapter$ViewHolder target, View source) {
        // The lookup fails at once if the row has no view with this id or that view is not a
        // LinearLayout.
        LinearLayout linearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        throw null;
  }

  @Override
  public void unbind() {
      throw new IllegalStateException("Bindings already cleared.");
  }
}
