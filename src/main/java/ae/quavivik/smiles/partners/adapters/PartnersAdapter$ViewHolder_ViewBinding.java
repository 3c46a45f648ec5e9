/*
 * Attaches the views of an inflated PartnersAdapter row to its holder. The constructor finds four
 * required views by id and assigns them to the holder's fields. unbind nulls those fields and
 * drops the target first, so calling it twice throws.
 */
package ae.quavivik.smiles.partners.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartnersAdapter.ViewHolder target;

  public PartnersAdapter$ViewHolder_ViewBinding(PartnersAdapter.ViewHolder target, View source) {
    this.target = target;

    // The caller-chosen row layout must contain all four ids with these view types; otherwise the
    // lookup fails with an error naming the quoted field.
    target.partnerPhoto = Utils.findRequiredViewAsType(source, R.id.partnerPhoto, "field 'partnerPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PartnersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerPhoto = null;
    target.name = null;
    target.distance = null;
    target.layout = null;
  }
}
