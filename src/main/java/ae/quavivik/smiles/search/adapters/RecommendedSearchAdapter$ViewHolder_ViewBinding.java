/*
 * Requires an ImageView with id search_icon in the source view, since findRequiredViewAsType fails
 * if it is absent or of another type; unbind has nothing to clear.
 */
package ae.quavivik.smiles.search.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendedSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecommendedSearchAdapter$ViewHolder_ViewBinding(RecommendedSearchAdapter$ViewHolder target,
      View source) {
    ImageView searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
