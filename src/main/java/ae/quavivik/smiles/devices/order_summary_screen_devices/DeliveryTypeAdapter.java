/*
 * RecyclerView adapter that lists delivery methods, each with its description, its charge or a
 * lowercase free label, and a radio button. Tapping a row records its position as the single
 * selection and rebinds all rows to move the check. It then passes the position to
 * OnDeliveryMethodSelected.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.DeliveryMethodsModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class DeliveryTypeAdapter extends RecyclerView.Adapter<DeliveryTypeAdapter.ViewHolderPackage> {
    private ArrayList<DeliveryMethodsModel> deliveryMethodsModels;
    private Context mContext;
    private OnDeliveryMethodSelected onDeliveryMethodSelected;
    /**
     * Starts at 0, so the first method shows as checked before any tap, although no selection
     * callback fires for it.
     */
    private int mSelectedItem = 0;

    public DeliveryTypeAdapter(ArrayList<DeliveryMethodsModel> deliveryMethodsModels,Context context, OnDeliveryMethodSelected onDeliveryMethodSelected) {
        this.deliveryMethodsModels = deliveryMethodsModels;
        this.mContext=context;
        this.onDeliveryMethodSelected = onDeliveryMethodSelected;
    }

    @Override
    public int getItemCount() {
        return deliveryMethodsModels == null ? 0 : deliveryMethodsModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderPackage holder, int position) {

        DeliveryMethodsModel deliveryMethodsModel=deliveryMethodsModels.get(position);
        holder.mTvAddressTitle.setText(deliveryMethodsModel.getDescription());
        // A charge of 0 shows the free string in lower case; any other value shows as its
        // String.valueOf text.
        holder.mTvAddressDetail.setText(deliveryMethodsModel.getCharges() == 0 ? mContext.getString(R.string.free).toLowerCase() : String.valueOf(deliveryMethodsModel.getCharges()));
        holder.mSelectButton.setChecked(position == mSelectedItem);
    }

    @NonNull
    @Override
    public ViewHolderPackage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the address row layout; only the title, detail and radio views and the ll_parent
        // click target are bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_devices_order_summary, parent, false);
        return new ViewHolderPackage(view);
    }

    public class ViewHolderPackage extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_title)
        TextView mTvAddressTitle;
        @BindView(R.id.tv_address_detail)
        TextView mTvAddressDetail;
        @BindView(R.id.rb_select)
        RadioButton mSelectButton;

        public ViewHolderPackage(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_parent)
        public void onCheckBoxClick() {
            // Rebinding every row unchecks the old choice; the listener is told only after the new
            // position is stored.
            mSelectedItem = getAbsoluteAdapterPosition();
            notifyItemRangeChanged(0, deliveryMethodsModels.size());
            onDeliveryMethodSelected.onDeliveryMethodSelected(getAbsoluteAdapterPosition());
        }
    }
}
