/*
 * A RecyclerView view holder whose only constructor is protected, takes no arguments and hands the
 * base class no item view.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class CitiesAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected CitiesAdapter$ViewHolder() {
        super(null);
    }
}
