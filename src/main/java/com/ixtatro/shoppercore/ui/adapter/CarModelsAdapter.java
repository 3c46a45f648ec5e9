/*
 * Lists vehicle attribute names as single-choice rows. onBindViewHolder styles the row at
 * selectedPosition as selected and every other row as unselected. A tap on an unselected row moves
 * selectedPosition there and redraws every row. The first row starts selected, and callers can
 * read or set the choice through the position accessors.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.webcalls.VehicleAttribute;

import java.util.ArrayList;

public class CarModelsAdapter extends RecyclerView.Adapter<CarModelsAdapter.MyViewHolder> {
    private final ArrayList<VehicleAttribute> list;
    private final Context context;
    /**
     * Index into list of the highlighted row; it starts at 0, so the first item is selected before
     * any tap.
     */
    private int selectedPosition = 0;

    public CarModelsAdapter(Context context, ArrayList<VehicleAttribute> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index without redrawing, so rows keep their current styling until the adapter
     * next binds them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VehicleAttribute vehicleAttribute = list.get(position);
        if (selectedPosition == position) {
            holder.getLayoutSubCat().setBackground(context.getResources().getDrawable(R.drawable.eg_background_view_all));
            holder.tvSubCatTitle.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.getLayoutSubCat().setBackground(context.getResources().getDrawable(R.drawable.eg_background_unselected_sub_cat));
            holder.tvSubCatTitle.setTextColor(context.getResources().getColor(R.color.eg_new_font_color));
        }
        holder.tvSubCatTitle.setText(vehicleAttribute.getName());
        // Redrawing every row is needed because the previously selected row must lose its
        // highlight as well; tapping the selected row changes nothing.
        holder.itemView.setOnClickListener(view -> {
            if (selectedPosition != position) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_subcategory_title, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Holds the title and its background container; the container is reached through
     * getLayoutSubCat from onBindViewHolder.
     */
    protected static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubCatTitle;
        private final View layoutSubCat;


        MyViewHolder(View itemView) {
            super(itemView);
            tvSubCatTitle = itemView.findViewById(R.id.tvSubCatTitle);
            layoutSubCat = itemView.findViewById(R.id.layoutSubCat);
        }

        private View getLayoutSubCat() {
            return layoutSubCat;
        }

    }
}
