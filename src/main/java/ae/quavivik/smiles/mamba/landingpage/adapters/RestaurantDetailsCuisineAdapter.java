/*
 * Lists cuisine names, one string per row, using rows inflated from cuisine_item_restaurant.
 * RecyclerView inflates a row in onCreateViewHolder, and the holder binds itemName through
 * ButterKnife. onBindViewHolder then passes the holder to setRestaurantDetails, which writes the
 * string at that position. The list is held by reference, and its size is the row count.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RestaurantDetailsCuisineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //model variables
    private List<String> cuisines;
    private Context mContext;

    public RestaurantDetailsCuisineAdapter(List<String> cuisines, Context mContext) {
        this.cuisines = cuisines;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return cuisines == null ? 0 : cuisines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This adapter creates only one holder type, so the cast cannot fail for holders it
        // produced.
        setRestaurantDetails((RestaurantViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.cuisine_item_restaurant, parent, false);
        return new RestaurantViewHolder(view);
    }

    private void setRestaurantDetails(RestaurantViewHolder holder, int position) {
        // RecyclerView passes positions below getItemCount, so this get stays in range as long as
        // the list is not changed without notifying the adapter.
        String cuisine = cuisines.get(position);
        holder.itemName.setText(cuisine);

        holder.itemView.setOnClickListener(v -> {

        });
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter; itemName is
     * package-visible so the binding class can set it.
     */
    public static class RestaurantViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemName)
        AppCompatTextView itemName;

        public RestaurantViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
