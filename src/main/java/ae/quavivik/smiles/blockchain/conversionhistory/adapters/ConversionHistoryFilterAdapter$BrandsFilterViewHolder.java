/*
 * Declares an empty row holder whose only constructor passes a null item view to
 * RecyclerView.ViewHolder.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.adapters;

import androidx.recyclerview.widget.RecyclerView;

class ConversionHistoryFilterAdapter$BrandsFilterViewHolder extends RecyclerView.ViewHolder {

  protected ConversionHistoryFilterAdapter$BrandsFilterViewHolder() {
    super(null);
  }
}
