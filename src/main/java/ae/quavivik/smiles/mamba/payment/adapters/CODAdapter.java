/*
 * Shows change amounts as selectable rows, each formatted through the amount_aed string, and
 * reports the tapped amount to a ChangeSelectedListener. One adapter-wide selectedIndex holds the
 * current choice. Each bind compares the holder's absolute position with selectedIndex to set the
 * row's selected state. A tap on a different row updates the index, calls the listener and rebinds
 * every row, so the previously chosen row loses its highlight.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CODAdapter extends RecyclerView.Adapter<CODAdapter.ViewHolder> {

    private List<String> changeList;
    private Context mContext;
    private CODAdapter.ChangeSelectedListener listener;
    /**
     * -1 means nothing is chosen yet, so no row starts selected.
     */
    private int selectedIndex = -1;

    /***
     * constructor
     * @param mContext context of activity.
     * @param changeList list of available change currencies.
     */
    public CODAdapter(Context mContext, List<String> changeList, CODAdapter.ChangeSelectedListener listener) {
        this.mContext = mContext;
        this.changeList = changeList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return changeList == null ? 0 : changeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CODAdapter.ViewHolder viewHolder, int position) {

        String changeItem = changeList.get(position);
        viewHolder.currencyChange.setText(changeItem);
        // A null entry keeps the setText(null) above and gets no formatting, selected state or
        // click listener.
        if (changeItem != null) {
            viewHolder.currencyChange.setText(mContext.getString(R.string.amount_aed, changeItem));
            viewHolder.currencyChange.setSelected(viewHolder.getAbsoluteAdapterPosition() == selectedIndex);
            viewHolder.currencyChange.setOnClickListener(view -> {
                // Tapping the row that is already selected does nothing, so the listener is not
                // told twice about the same choice.
                if (selectedIndex != viewHolder.getAbsoluteAdapterPosition()) {
                    selectedIndex = viewHolder.getAbsoluteAdapterPosition();
                    listener.changeSelected(changeList.get(position));
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public CODAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_change_currency, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_currency_change)
        TextView currencyChange;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The colour state list lets the text colour follow setSelected in onBindViewHolder.
            // The inner holder reads the adapter's mContext, which the adapter constructor sets
            // before any holder exists.
            currencyChange.setTextColor(ContextCompat.getColorStateList(mContext, R.color.location_city_color));
        }
    }


    public interface ChangeSelectedListener {
        void changeSelected(String change);
    }
}
