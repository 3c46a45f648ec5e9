/*
 * Declares the TravelLinksAdapter$ShortCutViewHolder view holder type, whose protected constructor
 * passes null as the item view.
 */
package ae.quavivik.smiles.travel.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class TravelLinksAdapter$ShortCutViewHolder extends RecyclerView.ViewHolder {

    protected TravelLinksAdapter$ShortCutViewHolder() {
        super(null);
    }

}
