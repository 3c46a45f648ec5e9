/*
 * Attaches the views of an inflated AllPartnersAdapter row to its holder. The constructor looks up
 * four required views by id and stores them in the holder's fields. unbind nulls those fields and
 * drops the target first, so a second call throws.
 */
package ae.quavivik.smiles.partners.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllPartnersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllPartnersAdapter.ViewHolder target;

  public AllPartnersAdapter$ViewHolder_ViewBinding(AllPartnersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type. The title field partenerTitle is read from R.id.name.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.partenerPhoto = Utils.findRequiredViewAsType(source, R.id.partnerPhoto, "field 'partenerPhoto'", ImageView.class);
    target.partenerTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'partenerTitle'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    AllPartnersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.partenerPhoto = null;
    target.partenerTitle = null;
    target.distance = null;
  }
}
