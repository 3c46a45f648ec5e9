/*
 * Looks up the required checked text view in the source view and then throws a
 * NullPointerException through throw null, so no field is bound; unbind has nothing to release.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PopularAreasAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PopularAreasAdapter$ViewHolder_ViewBinding(PopularAreasAdapter$ViewHolder target,
      View source) {

    CheckedTextView checkedText = Utils.findRequiredViewAsType(source, R.id.checkedText, "field 'checkedText'", CheckedTextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    // Nothing is kept bound by this class.
  }
}
