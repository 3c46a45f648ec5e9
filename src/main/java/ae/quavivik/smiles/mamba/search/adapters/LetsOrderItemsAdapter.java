/*
 * Shows a list of strings as single-choice rows, one TextView per row, where the chosen row's
 * TextView is marked selected. onCreateViewHolder inflates a row and the ViewHolder binds it and
 * applies a colour state list; onBindViewHolder sets the text, the selected flag and a click
 * listener. A click on a row that is not selected stores its position in selectedIndex, reports it
 * to the listener and rebinds every row, so the old row loses its selected flag.
 */
package ae.quavivik.smiles.mamba.search.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.OnItemSelectedListener;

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

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class LetsOrderItemsAdapter extends RecyclerView.Adapter<LetsOrderItemsAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<String> arrayList;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Position of the chosen row; starting at 0 makes the first row show as selected before any
     * click.
     */
    private int selectedIndex = 0;


    public LetsOrderItemsAdapter(Context mContext, ArrayList<String> arrayList, OnItemSelectedListener mOnItemSelectedListener) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.mOnItemSelectedListener = mOnItemSelectedListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String city = arrayList.get(position);
        // A null entry skips all setup, so a recycled row keeps the text, state and listener of
        // its previous binding.
        if (city != null) {
            holder.cityName.setText(StringUtils.isEmpty(city) ? "" : city);
            holder.cityName.setSelected(holder.getAbsoluteAdapterPosition() == selectedIndex);
            holder.cityName.setOnClickListener(view -> {
                if (selectedIndex != holder.getAbsoluteAdapterPosition()) {
                    selectedIndex = holder.getAbsoluteAdapterPosition();
                    // The listener gets the position captured at bind time, while selectedIndex
                    // uses the live adapter position.
                    mOnItemSelectedListener.onItemSelected(position);
                    // Rebinding every row is what clears the selected flag on the row chosen
                    // before.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_city, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name)
        TextView cityName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A colour state list lets the text colour change with view state, such as the
            // selected flag set in onBindViewHolder.
            cityName.setTextColor(ContextCompat.getColorStateList(mContext, R.color.location_city_color));
        }

    }
}
