/*
 * Shows a list of strings as one text row each in a RecyclerView. setList swaps the backing list
 * and redraws every row, and each holder finds its text view through ButterKnife when it is
 * created.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RestaurantOfferDescriptionListAdapter extends RecyclerView.Adapter<RestaurantOfferDescriptionListAdapter.RestaurantMenuViewHolder> {


    private Context mContext;
    private List<String> list;


    public RestaurantOfferDescriptionListAdapter(Context context, List<String> list) {
        this.list = list;
        this.mContext = context;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public void setList(List<String> list) {
        this.list = list;
        // No per-item change is known, so every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RestaurantMenuViewHolder holder, final int position) {

        holder.textViewDescriptionLine.setText(list.get(position));

    }

    @NonNull
    @Override
    public RestaurantMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RestaurantMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restaurant_offer_promo_description, parent, false));
    }

    public static class RestaurantMenuViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.textview_description_line)
        TextView textViewDescriptionLine;

        public RestaurantMenuViewHolder(View itemView) {
            super(itemView);
            // Fills textViewDescriptionLine from the row view; this must happen before
            // onBindViewHolder writes to that field.
            ButterKnife.bind(this, itemView);
        }
    }
}
