/*
 * Holder type for recommended-search rows; its only constructor passes a null item view to the
 * RecyclerView holder base.
 */
package ae.quavivik.smiles.search.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class RecommendedSearchAdapter$ViewHolder extends RecyclerView.ViewHolder {

  protected RecommendedSearchAdapter$ViewHolder() {
    super(null);
  }
}
