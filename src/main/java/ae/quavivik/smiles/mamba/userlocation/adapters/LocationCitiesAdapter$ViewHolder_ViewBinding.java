/*
 * A ButterKnife binding for LocationCitiesAdapter.ViewHolder. The constructor fills the required
 * cityName text view, and unbind nulls that field and the holder reference, so a second unbind
 * throws IllegalStateException.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocationCitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationCitiesAdapter.ViewHolder target;

  public LocationCitiesAdapter$ViewHolder_ViewBinding(LocationCitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationCitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;
  }
}
