/*
 * Shows device specifications as rows built from two parallel lists: the key at each position is
 * the row name and the value at the same position is the row text. The row count comes from the
 * values list, and each holder's views are bound through ButterKnife. The separator is hidden on
 * the last row only.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class DeviceSpecificationsAdapter extends RecyclerView.Adapter<DeviceSpecificationsAdapter.ViewHolder> {
    private ArrayList<String> values;
    private ArrayList<String> keys;

    /**
     * Keeps references to the given lists rather than copies, so later changes to them appear on
     * the next bind.
     */
    public DeviceSpecificationsAdapter(Context context, ArrayList<String> catTitle, ArrayList<String> catItems) {
        this.keys = catTitle;
        this.values = catItems;
    }

    @Override
    public int getItemCount() {
        // A null values list gives zero rows; keys must be at least as long as values, or reading
        // keys at a position throws.
        return values == null ? 0 : values.size();
    }

    @Override
    public void onBindViewHolder(DeviceSpecificationsAdapter.ViewHolder holder, int position) {
        String item = values.get(position);
        // When the value at a position is null, no binding is done for that row.
        if (item != null) {
            holder.name.setText(keys.get(position));
            holder.value.setText(item);

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Example: with 5 values, position 4 hides its separator and positions 0 to 3 show
            // theirs; both branches set visibility because holders are recycled.
            if (position == values.size() - 1) {
                holder.separator.setVisibility(View.GONE);
            } else {
                holder.separator.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public DeviceSpecificationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.value)
        TextView value;

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.separator)
        LinearLayout separator;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; a missing or mistyped view throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
