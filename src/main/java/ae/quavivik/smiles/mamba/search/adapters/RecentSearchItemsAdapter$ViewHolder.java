/*
 * View holder whose protected constructor passes a null item view to RecyclerView.ViewHolder.
 */
package ae.quavivik.smiles.mamba.search.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class RecentSearchItemsAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected RecentSearchItemsAdapter$ViewHolder() {
        super(null);
    }
}
