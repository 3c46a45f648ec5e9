/*
 * A ViewHolder whose protected constructor hands a null item view to its superclass.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class PopularAreasAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected PopularAreasAdapter$ViewHolder() {
    super(null);
  }
}
