/*
 * A plain RecyclerView.ViewHolder for PrimaryAccountsAdapter that only passes the row view to its
 * superclass.
 */
package ae.quavivik.smiles.settings.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PrimaryAccountsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected PrimaryAccountsAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
