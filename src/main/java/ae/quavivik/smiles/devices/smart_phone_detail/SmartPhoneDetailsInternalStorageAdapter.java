/*
 * Lists internal-storage options as selectable rows, with exactly one option marked selected at
 * the start. The constructor selects the first item. Each bind records the selected row's index in
 * currentSelectedPosition and styles it green, with white text. A click moves the selection,
 * rebinds just the old and new rows, updates selectedItem and reports the position to the
 * listener.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.devices.devices_tab.OnDevicesListItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class SmartPhoneDetailsInternalStorageAdapter extends RecyclerView.Adapter<SmartPhoneDetailsInternalStorageAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The item most recently chosen, or the first item after construction. It stays null when the
     * list is null or empty.
     */
    private SkuCoreProperties selectedItem;
    private final OnDevicesListItemClickListener onDevicesFeaturedClickListener;
    private List<SkuCoreProperties> internalStorage;
    /**
     * Index of the selected row, written during bind and read by onStorageClick. It starts at 0,
     * which matches the item the constructor selects.
     */
    private int currentSelectedPosition;

    public SmartPhoneDetailsInternalStorageAdapter(List<SkuCoreProperties> internalStorage, Context mContext, OnDevicesListItemClickListener onDevicesFeaturedClickListener) {
        this.internalStorage = internalStorage;
        this.mContext = mContext;
        this.onDevicesFeaturedClickListener = onDevicesFeaturedClickListener;
        // Every flag is reset so that only index 0 is selected. For example, flags of [false,
        // true, true] become [true, false, false].
        if (internalStorage != null && !internalStorage.isEmpty()) {
            selectedItem = internalStorage.get(0);
            for (int pos = 0; pos < internalStorage.size(); pos++) {
                internalStorage.get(pos).setSelected(pos == 0);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_phone_details_internal_storage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return internalStorage == null ? 0 : internalStorage.size();
    }

    public SkuCoreProperties getSelectedItem() {
        return selectedItem;
    }

    /**
     * Replaces the list only. Neither selectedItem nor the new items' selected flags are changed,
     * and no change notification is sent.
     */
    public void setInternalStorage(final List<SkuCoreProperties> skuProductInternalStorages) {
        internalStorage = skuProductInternalStorages;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Selected rows get the green bordered background with white text; the others get the
        // plain border with dark grey text. The label is set only when the value is non-null.
        if (internalStorage.get(holder.getAbsoluteAdapterPosition()).isSelected()) {
            currentSelectedPosition = holder.getAbsoluteAdapterPosition();
            holder.mRLInternalStorage.setBackgroundResource(R.drawable.green_background_border_black);
            holder.mTVInternalStorage.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.mRLInternalStorage.setBackgroundResource(R.drawable.background_border_black);
            holder.mTVInternalStorage.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
        }
        if (internalStorage.get(holder.getAbsoluteAdapterPosition()).getValue() != null)
            holder.mTVInternalStorage.setText(internalStorage.get(holder.getAbsoluteAdapterPosition()).getValue());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_internal_storage)
        TextView mTVInternalStorage;
        @BindView(R.id.rl_internal_storage)
        RelativeLayout mRLInternalStorage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

        }

        @OnClick
        void onStorageClick() {
            // A tap on the row that is already selected is ignored.
            if (currentSelectedPosition != getAbsoluteAdapterPosition()) {
                // The old row is deselected and redrawn first; then the new row is marked, stored
                // in selectedItem and redrawn. Rebinding the new row also sets
                // currentSelectedPosition to it.
                internalStorage.get(currentSelectedPosition).setSelected(false);
                notifyItemChanged(currentSelectedPosition);
                selectedItem = internalStorage.get(getAbsoluteAdapterPosition());
                internalStorage.get(getAbsoluteAdapterPosition()).setSelected(true);
                notifyItemChanged(getAbsoluteAdapterPosition());
                // The listener is called after the flags change, so a call to getSelectedItem()
                // from inside it returns the new item.
                onDevicesFeaturedClickListener.onItemClickListener(getAbsoluteAdapterPosition());
            }
        }
    }
}
