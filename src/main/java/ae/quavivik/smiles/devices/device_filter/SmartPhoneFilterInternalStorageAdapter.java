/*
 * Shows a list of storage capacities as toggleable chips. A row click flips that capacity's
 * selected flag in the shared list, tells the listener the row position, and redraws every row.
 * Binding then paints selected items with the green background and white text and the others with
 * a plain border and dark grey text. The list is kept without copying, so toggles change the
 * caller's Capacity objects.
 */
package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.Capacity;
import ae.quavivik.smiles.devices.devices_tab.OnDevicesListItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class SmartPhoneFilterInternalStorageAdapter extends RecyclerView.Adapter<SmartPhoneFilterInternalStorageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller; null is allowed and shows as an empty list.
     */
    private ArrayList<Capacity> mInternalStorages;
    private OnDevicesListItemClickListener onDevicesFeaturedClickListener;

    public SmartPhoneFilterInternalStorageAdapter(ArrayList<Capacity> arrayList, Context context, OnDevicesListItemClickListener onItemClick) {
        mInternalStorages = arrayList;
        mContext = context;
        onDevicesFeaturedClickListener = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_internal_storage)
        RelativeLayout mRLInternalStorage;
        @BindView(R.id.tv_internal_storage)
        TextView mTVInternalStorage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        void onStorageClick() {
            // Toggles rather than selects, so several capacities can be selected at once and a
            // second tap on a row clears it.
            mInternalStorages.get(getAbsoluteAdapterPosition()).setSelected(!mInternalStorages.get(getAbsoluteAdapterPosition()).isSelected());
            onDevicesFeaturedClickListener.onItemClickListener(getAbsoluteAdapterPosition());
            // A full refresh is needed because the click only changed the data; onBindViewHolder
            // applies the new colors.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mInternalStorages == null ? 0 : mInternalStorages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder smartPhonesHolder, final int i) {
        // Both branches set background and text color, because a recycled holder keeps whatever a
        // previous row left on it.
        if (mInternalStorages.get(i).isSelected()) {
            smartPhonesHolder.mRLInternalStorage.setBackgroundResource(R.drawable.green_background_border_black);
            smartPhonesHolder.mTVInternalStorage.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            smartPhonesHolder.mRLInternalStorage.setBackgroundResource(R.drawable.background_border_black);
            smartPhonesHolder.mTVInternalStorage.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
        }
        smartPhonesHolder.mTVInternalStorage.setText(mInternalStorages.get(i).getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        ViewHolder smartPhonesHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smart_phone_details_internal_storage, viewGroup, false));
        return smartPhonesHolder;
    }
}
