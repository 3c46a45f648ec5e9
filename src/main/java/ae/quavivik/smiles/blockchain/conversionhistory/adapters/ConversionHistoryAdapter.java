/*
 * Feeds a RecyclerView with conversion history rows. Each row shows the source-to-target program
 * pair, a formatted transaction date, and the source and converted point amounts. The list is held
 * by reference: setData replaces it, addAll appends to it, and both redraw every row with
 * notifyDataSetChanged. A tap on a row sends that row's item to the listener passed to the
 * constructor.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryItem;
import ae.quavivik.smiles.interfaces.OnConversionHistoryItemSelectedListener;
import ae.quavivik.smiles.utils.DateValidator;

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

public class ConversionHistoryAdapter extends RecyclerView.Adapter<ConversionHistoryAdapter.ViewHolder> {

    private Context context;
    private List<ConversionHistoryItem> conversionHistoryList;
    private OnConversionHistoryItemSelectedListener onConversionHistoryItemSelectedListener;

    public ConversionHistoryAdapter(Context context, List<ConversionHistoryItem> conversionHistoryList, OnConversionHistoryItemSelectedListener onConversionHistoryItemSelectedListener) {
        this.context = context;
        this.conversionHistoryList = conversionHistoryList;
        this.onConversionHistoryItemSelectedListener = onConversionHistoryItemSelectedListener;
    }

    public void addAll(List<ConversionHistoryItem> conversionHistoryList) {
        // Appends into the same list object that was given to the constructor or setData, so the
        // caller's list changes too.
        this.conversionHistoryList.addAll(conversionHistoryList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built or reset with null and show no
        // rows.
        return conversionHistoryList == null ? 0 : conversionHistoryList.size();
    }

    public void setData(List<ConversionHistoryItem> conversionHistoryList) {
        this.conversionHistoryList = conversionHistoryList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConversionHistoryItem conversionHistoryItem = conversionHistoryList.get(position);
        // A null entry skips the text updates, but the click listener below is still attached and
        // would pass null to the listener.
        if (conversionHistoryItem != null) {
            holder.membershipText.setText(context.getString(R.string.placeholder_to_placeholder, conversionHistoryItem.getSourceLoyaltyProgram(), conversionHistoryItem.getTargetLoyaltyProgram()));
            DateValidator dateValidator = DateValidator.getInstance();
            // DateValidator formats the date using the app language stored in
            // SharedPreferencesManager, which is read again on every bind.
            holder.dateText.setText(dateValidator.getConversionHistoryDateTime(conversionHistoryItem.getTransactionDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
            holder.fromText.setText(conversionHistoryItem.getPointsSource());
            holder.toText.setText(conversionHistoryItem.getPointsConverted());
        }
        // The lambda captures this position's item. Each rebind replaces the holder's previous
        // listener, so a recycled row reports the item it currently shows.
        holder.layout.setOnClickListener(v -> {
            if (onConversionHistoryItemSelectedListener != null) {
                onConversionHistoryItemSelectedListener.selectConversionHistoryItem(conversionHistoryItem);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_conversion_history_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Static, so it holds no adapter reference; ButterKnife.bind fills its fields through the
     * matching view binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.membership_text)
        TextView membershipText;
        @BindView(R.id.date_text)
        TextView dateText;
        @BindView(R.id.from_text)
        TextView fromText;
        @BindView(R.id.to_text)
        TextView toText;
        @BindView(R.id.conversion_history_item_layout)
        View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
