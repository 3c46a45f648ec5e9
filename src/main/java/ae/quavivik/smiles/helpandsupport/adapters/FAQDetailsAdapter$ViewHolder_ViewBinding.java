/*
 * Wires the title and content text views of a FAQ detail row into its view holder by resource id,
 * and clears them again on unbind.
 */
package ae.quavivik.smiles.helpandsupport.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FAQDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FAQDetailsAdapter.ViewHolder target;

  public FAQDetailsAdapter$ViewHolder_ViewBinding(FAQDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row layout has no view with this id, or if that view is not a
    // TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    FAQDetailsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
