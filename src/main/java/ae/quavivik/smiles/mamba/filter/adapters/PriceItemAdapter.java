/*
 * Shows price filters as single-choice items: at most one row is highlighted, tracked by its
 * position in selectedIndex rather than on the Filters objects. Tapping a row that is not
 * highlighted stores its position, passes its filter to the PriceFilterListener and redraws every
 * row so the old highlight goes away. setResetSelection sets the index back to -1 and redraws,
 * leaving nothing highlighted, without calling the listener.
 */
package ae.quavivik.smiles.mamba.filter.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.interfaces.PriceFilterListener;

import android.annotation.SuppressLint;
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

public final class PriceItemAdapter extends RecyclerView.Adapter<PriceItemAdapter.ViewHolder> {

    /**
     * -1 means no selection; it never equals an adapter position.
     */
    private int selectedIndex = -1;
    private final Context mContext;
    private final PriceFilterListener priceFilterListener;
    private final List<Filters> priceFilterList;

    public PriceItemAdapter(Context mContext, PriceFilterListener priceFilterListener, List<Filters> priceFilterList) {
        this.mContext = mContext;
        this.priceFilterListener = priceFilterListener;
        this.priceFilterList = priceFilterList;
    }

    @Override
    public int getItemCount() {
        return priceFilterList == null ? 0 : priceFilterList.size();
    }

    public void setResetSelection() {
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Filters priceFilters = priceFilterList.get(position);
        // Null entries are skipped without setting text or a listener.
        if (priceFilters != null) {
            holder.textViewFilter.setText(priceFilters.getName());
            // The view's selected state drives any selected-state styling of the row.
            holder.textViewFilter.setSelected(holder.getAbsoluteAdapterPosition() == selectedIndex);
            holder.textViewFilter.setOnClickListener(v -> {
                // Position is read at tap time. Example: with row 2 highlighted, tapping row 2
                // does nothing, while tapping row 0 sets selectedIndex to 0 and sends item 0 to
                // the listener.
                if (selectedIndex != holder.getAbsoluteAdapterPosition()) {
                    selectedIndex = holder.getAbsoluteAdapterPosition();
                    priceFilterListener.onPriceFilterSelect(priceFilters);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_price_filter, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_filter)
        TextView textViewFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
