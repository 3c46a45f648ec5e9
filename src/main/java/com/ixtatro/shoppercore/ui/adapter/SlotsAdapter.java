/*
 * Lists delivery slots and keeps a single selection, compared by slot id rather than by object
 * identity. Tapping a row makes it the selected slot and redraws every row, so the old one loses
 * its highlight. A slot whose id is "0" is labelled with the instant-order text; other slots are
 * formatted by AppUtils.getSlotTime for delivery or pickup according to
 * AppPreferences.isDelivery(). Callers read the choice through getSelectedSlot or preset it with
 * setSelectedSlot.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.List;

public class SlotsAdapter extends RecyclerView.Adapter<SlotsAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Null until a row is tapped or setSelectedSlot is called, and while null no row is
     * highlighted.
     */
    private RetailerDeliverySlot selectedSlot;
    private final List<RetailerDeliverySlot> slots;

    public SlotsAdapter(Context context, List<RetailerDeliverySlot> slots) {
        this.slots = slots;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The slot list must not be null.
        return slots.size();
    }

    public RetailerDeliverySlot getSelectedSlot() {
        return selectedSlot;
    }

    public void setSelectedSlot(RetailerDeliverySlot selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RetailerDeliverySlot data = slots.get(position);
        // TextUtils.equals lets a different object with the same slot id count as selected, so a
        // preset selection still highlights after the list is rebuilt.
        if (selectedSlot != null && TextUtils.equals(data.getSlot_id(), selectedSlot.getSlot_id())) {
            // The selected background is resolved from a theme attribute, while the unselected one
            // is a fixed drawable.
            holder.getLayoutSlot().setBackground(context.getDrawable(UiUtils.getResIdFromAttribute(context, R.attr.background_slot_selected)));
            holder.tvSlotTitle.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.getLayoutSlot().setBackground(context.getResources().getDrawable(R.drawable.eg_background_slot_unselected));
            holder.tvSlotTitle.setTextColor(context.getResources().getColor(R.color.font_color));
        }
        if (TextUtils.equals(data.getSlot_id(), "0")) {
            holder.tvSlotTitle.setText(R.string.eg_slot_instant_order_text);
        } else {
            holder.tvSlotTitle.setText(AppUtils.getSlotTime(data, true, AppPreferences.isDelivery()));
        }

        holder.itemView.setOnClickListener(view -> {
            selectedSlot = data;
            // A full refresh is needed because the previously selected row, wherever it is, must
            // be redrawn unselected.
            notifyDataSetChanged();
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_delivery_slot, parent, false);
        return new MyViewHolder(itemView);
    }

    protected static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSlotTitle;
        private final View layoutSlot;

        MyViewHolder(View view) {
            super(view);
            tvSlotTitle = view.findViewById(R.id.tvSlotTitle);
            layoutSlot = view.findViewById(R.id.layoutSlot);
        }

        public View getLayoutSlot() {
            return layoutSlot;
        }
    }
}
