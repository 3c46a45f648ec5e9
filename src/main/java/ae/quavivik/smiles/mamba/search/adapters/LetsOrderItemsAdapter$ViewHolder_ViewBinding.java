/*
 * Binds the view holder's cityName field to the R.id.city_name TextView in the row view, and
 * clears it on unbind. The constructor does the lookup and unbind drops both references.
 */
package ae.quavivik.smiles.mamba.search.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LetsOrderItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LetsOrderItemsAdapter.ViewHolder target;

  public LetsOrderItemsAdapter$ViewHolder_ViewBinding(LetsOrderItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
  }

  @Override
  public void unbind() {
    LetsOrderItemsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityName = null;
  }
}
