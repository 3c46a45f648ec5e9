/*
 * RecyclerView adapter that shows delivery addresses, each with a radio button, plus a final
 * add-address row. It reports select, edit, delete and add taps through the listener interfaces
 * passed in. Each holder's click handler reads the holder's adapter position and passes it to a
 * listener, except the add row, which passes no position. Selection state lives only in
 * mSelectedItem: a radio tap updates it and rebinds every row, so at most one radio shows as
 * checked.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;

public class DeliveryAddressItemAdapter extends RecyclerView.Adapter<DeliveryAddressItemAdapter.ViewHolderPackage> {


    private ArrayList<DeliveryAddressModel> deliveryAddressModelArrayList;
    private OnAddDeliveryAddressClicked mOnAddDeliveryAddressClicked;
    private OnDeliveryAddressSelected onDeliveryAddressSelected;
    Context context;
    private OnDeleteListener mOnDeleteListener;
    private OnEditListener mOnEditListener;

    /**
     * Position of the checked address. The start value -1 matches no row, so nothing is checked
     * until the user taps a radio.
     */
    private int mSelectedItem = -1;

    public DeliveryAddressItemAdapter(Context context, ArrayList<DeliveryAddressModel> deliveryAddressModelArrayList, OnAddDeliveryAddressClicked OnAddDeliveryAddressClicked, OnDeliveryAddressSelected deliveryAddressSelected, OnDeleteListener onDeleteListener, OnEditListener onEditListener) {
        this.deliveryAddressModelArrayList = deliveryAddressModelArrayList;
        this.mOnAddDeliveryAddressClicked = OnAddDeliveryAddressClicked;
        this.onDeliveryAddressSelected = deliveryAddressSelected;
        this.context = context;
        this.mOnDeleteListener = onDeleteListener;
        this.mOnEditListener = onEditListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return deliveryAddressModelArrayList == null ? 0 : deliveryAddressModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderPackage holder, int position) {

        // the last row is the "add address" entry
        if (position == deliveryAddressModelArrayList.size() - 1) {
            holder.rl_addAddress.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.GONE);
            holder.rl_addressItem.setVisibility(View.GONE);
            holder.mIVArrow.setColorFilter(ContextCompat.getColor(context, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
            holder.rl_addAddress.setVisibility(View.GONE);
            holder.rl_addressItem.setVisibility(View.VISIBLE);
            DeliveryAddressModel address = deliveryAddressModelArrayList.get(position);
            holder.mTvAddressTitle.setText(address.getLocationNickName());
            holder.mTvAddressDetail.setText(address.getAddress());
            holder.mTVCity.setText(address.getCity());
            holder.mTVPhone.setText(address.getMobileNumber());
            // Rewriting the checked state on each address bind keeps a recycled holder from
            // showing the previous row's radio state.
            holder.mSelectButton.setChecked(position == mSelectedItem);

        }

    }


    @NonNull
    @Override
    public ViewHolderPackage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_devices_order_summary, parent, false);
        return new ViewHolderPackage(view);
    }

    /**
     * Inner, non-static class, so its handlers can reach the adapter's listeners, list and
     * mSelectedItem.
     */
    public class ViewHolderPackage extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_title)
        TextView mTvAddressTitle;
        @BindView(R.id.tv_address_detail)
        TextView mTvAddressDetail;
        @BindView(R.id.rb_select)
        RadioButton mSelectButton;
        @BindView(R.id.iv_arrow)
        ImageView mIVArrow;
        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.rl_parent_add)
        RelativeLayout rl_addAddress;
        @BindView(R.id.ll_parent)
        LinearLayout rl_addressItem;
        @BindView(R.id.tv_city)
        TextView mTVCity;
        @BindView(R.id.tv_phone)
        TextView mTVPhone;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.rl_delete_layout)
        RelativeLayout mRLDelete;

        public ViewHolderPackage(@NonNull View itemView) {
            super(itemView);
            // Assigns the @BindView fields and click handlers through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_delete_layout)
        public void onDelete() {
            mOnDeleteListener.onDelete(getAbsoluteAdapterPosition());
        }

        @OnClick(R.id.iv_edit_address)
        public void onEditAddress() {
            mOnEditListener.onEdit(getAbsoluteAdapterPosition());
        }

        @OnClick(R.id.rl_parent_add)
        public void onAddItemClick() {
            mOnAddDeliveryAddressClicked.onAddDeliveryAddressClickListener();
        }

        /**
         * Tapping the address body makes the same onEdit call as the edit icon.
         */
        @OnClick(R.id.address_layout)
        public void onAddressLayout() {

            mOnEditListener.onEdit(getAbsoluteAdapterPosition());
        }

        @OnClick(R.id.rb_select)
        public void onCheckBoxClick() {
            // Example: with row 0 checked, tapping row 2 sets mSelectedItem to 2. Marking rows 0
            // to size-1 for rebinding unchecks row 0 and checks row 2. The listener then receives
            // 2.
            mSelectedItem = getAbsoluteAdapterPosition();
            notifyItemRangeChanged(0, deliveryAddressModelArrayList.size());
            onDeliveryAddressSelected.onDeliveryAddressSelected(getAbsoluteAdapterPosition());
        }
    }
}
