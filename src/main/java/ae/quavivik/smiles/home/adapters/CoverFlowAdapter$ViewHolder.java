/*
 * Bare view holder whose constructor passes a null item view to the RecyclerView superclass.
 */
package ae.quavivik.smiles.home.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class CoverFlowAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected CoverFlowAdapter$ViewHolder() {
        super(null);
    }
}
