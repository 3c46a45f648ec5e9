/*
 * Shows cancel-reason strings as a single-choice list. Each row's TextView is marked selected when
 * its position matches the stored selection. A tap on an unselected row stores that position,
 * reports the reason string through CancelOrderReasonInterface and rebinds every row.
 */
package ae.quavivik.smiles.mamba.cancelorder.adapter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.CancelOrderReasonInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CancelReasonsAdapter extends RecyclerView.Adapter<CancelReasonsAdapter.ViewHolder> {
    private Context mContext;
    private CancelOrderReasonInterface cancelOrderReasonInterface;
    private List<String> reasonList;
    /**
     * Adapter position of the chosen row; -1 means none is chosen, so no row starts selected.
     */
    private int selectedInt = -1;

    public CancelReasonsAdapter(Context mContext, CancelOrderReasonInterface cancelOrderReasonInterface, List<String> reasonList) {
        this.mContext = mContext;
        this.cancelOrderReasonInterface = cancelOrderReasonInterface;
        this.reasonList = reasonList;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return reasonList == null ? 0 : reasonList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String reason = reasonList.get(position);
        if (reason != null) {
            holder.reasonName.setText(reason);

            holder.reasonName.setSelected(holder.getAbsoluteAdapterPosition() == selectedInt);


            holder.reasonName.setOnClickListener(view -> {
                // Tapping the row that is already selected does nothing, so the callback fires
                // once per change of choice.
                if (selectedInt != holder.getAbsoluteAdapterPosition()) {
                    selectedInt = holder.getAbsoluteAdapterPosition();

                    cancelOrderReasonInterface.onReasonSelected(reason);
                    // A full rebind clears the old row's selected state; e.g. moving from row 0 to
                    // row 2 sets selectedInt to 2, then row 0 binds unselected and row 2 binds
                    // selected.
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_cancel_reason, parent, false);
        return new ViewHolder(rowView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reason_name)
        TextView reasonName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
