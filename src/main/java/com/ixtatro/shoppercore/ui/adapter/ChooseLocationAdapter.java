/*
 * Shows a user's saved addresses in a RecyclerView, one card per address. The fragment handed to
 * the constructor receives every row action: delete, edit and the map button go to it as an
 * AddressButtonCallBack, and tapping a row goes to it as an OnItemClickListener. Each address row
 * hides account-only controls based on login state, sets text direction from the system language,
 * and marks the default address with a label and a bordered background. The view type reported for
 * a position decides which of three holder classes is created and bound.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.interfaces.AddressButtonCallBack;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.FontActivity;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.List;

public class ChooseLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Animation.AnimationListener {

    private final Context context;
    private final AddressButtonCallBack callbacks;
    private final FontActivity fontActivity;
    private final List<UserAddress> listAddresses;
    private final OnItemClickListener onItemClickListener;

    /**
     * The fragment is cast to both callback interfaces here, so it must implement
     * AddressButtonCallBack and OnItemClickListener or construction fails with a
     * ClassCastException. The list is stored as passed, not copied, so the item count and bound
     * rows follow whatever the caller later puts in it.
     */
    public ChooseLocationAdapter(Context context, List<UserAddress> listAddresses, Fragment fragment) {
        this.context = context;
        this.fontActivity = new FontActivity();
        this.listAddresses = listAddresses;
        this.callbacks = (AddressButtonCallBack) fragment;
        this.onItemClickListener = (OnItemClickListener) fragment;
    }

    @Override
    public int getItemCount() {
        return listAddresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, which both onCreateViewHolder and onBindViewHolder treat
        // as an address row, so listAddresses.get(position) lines up one to one with the rows.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast in each branch must match the holder class that onCreateViewHolder builds for
        // the same type; a mismatch throws ClassCastException at bind time.
        if (getItemViewType(position) == 0) {
            final ChooseLocationHeaderViewHolder headerViewHolder = (ChooseLocationHeaderViewHolder) holder;
            headerViewHolder.setHeaderData();
        } else if (getItemViewType(position) == 2) {
            final ChooseLocationFooterViewHolder ChooseLocationFooterViewHolder = (ChooseLocationFooterViewHolder) holder;
            ChooseLocationFooterViewHolder.setFooterData();
        } else {
            final UserLocationItemViewHolder userLocationItemViewHolder = (UserLocationItemViewHolder) holder;
            UserAddress address = listAddresses.get(position);
            userLocationItemViewHolder.setItemData(address);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the empty layout with a holder that binds nothing, type 2 the
        // add-address-manually layout, and any other value the address row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.eg_item_empty, parent, false);
            final RecyclerView.ViewHolder viewHolder = new ChooseLocationAdapter.ChooseLocationHeaderViewHolder(view);
            return viewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.eg_item_add_address_manually, parent, false);
            final RecyclerView.ViewHolder viewHolder = new ChooseLocationAdapter.ChooseLocationFooterViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.eg_row_choose_location, parent, false);
            final RecyclerView.ViewHolder viewHolder = new ChooseLocationAdapter.UserLocationItemViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private static class ChooseLocationHeaderViewHolder extends RecyclerView.ViewHolder {


        ChooseLocationHeaderViewHolder(View itemView) {
            super(itemView);

        }

        void setHeaderData() {

        }
    }

    private class ChooseLocationFooterViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout llOpenMap;

        ChooseLocationFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView tvTextAddress = itemView.findViewById(R.id.tvTextAddress);
            llOpenMap = itemView.findViewById(R.id.llOpenMap);
            fontActivity.getFontOpenSansRegular(context, tvTextAddress);

        }

        void setFooterData() {
            // The click listener is replaced on every bind; a tap first asks the callback to open
            // the map and then logs the new-address click event.
            llOpenMap.setOnClickListener(v -> {
                callbacks.openMap();
                EventLoggerFactory.INSTANCE.addNewAddressClick();
            });
        }
    }

    private class UserLocationItemViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout contentView;
        private final TextView text_addName;
        private final TextView text_address;
        private final TextView tvShopperName;
        private final TextView tvShopperPhone;
        private final TextView tvDefault;
        private final LinearLayout deleteButton, editButton;

        private UserLocationItemViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_view);
            text_addName = itemView.findViewById(R.id.text_addName);
            text_address = itemView.findViewById(R.id.text_address);
            tvShopperName = itemView.findViewById(R.id.tvShopperName);
            tvShopperPhone = itemView.findViewById(R.id.tvShopperPhone);
            tvDefault = itemView.findViewById(R.id.tvDefault);

            // Arabic as system language gives right-to-left text for the label and address, every
            // other language left-to-right; this is decided once per holder, not per bind.
            if (AppUtils.getSystemDefaultLanguage().equals("ar")) {
                text_addName.setTextDirection(View.TEXT_DIRECTION_RTL);
                text_address.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else {
                text_addName.setTextDirection(View.TEXT_DIRECTION_LTR);
                text_address.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            deleteButton = itemView.findViewById(R.id.delete_button);
            editButton = itemView.findViewById(R.id.edit_button);
            View separator = itemView.findViewById(R.id.separator);
            // Delete, edit and the separator are hidden when no user is logged in; this check runs
            // only when the holder is created.
            if (!AppPreferences.isLogin()) {
                deleteButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            }

        }

        /**
         * Listeners are set again on each bind so they capture the address now at this position,
         * not one from an earlier use of the recycled holder.
         */
        void setItemData(final UserAddress address) {

            deleteButton.setOnClickListener(view -> callbacks.removePosition(address));

            editButton.setOnClickListener(view -> callbacks.editPosition(address));

            itemView.setOnClickListener(view -> onItemClickListener.onItemClick(address));


            String locationAddress = address.getLocationAddress();
            // Any exception while filling the texts is swallowed, so the default-address styling
            // below still runs even if the address text was not set.
            try {

                // TextUtils.isEmpty is true for null as well as an empty string, so either hides
                // the label; both branches set visibility so a recycled holder does not keep the
                // previous row's state.
                if (TextUtils.isEmpty(address.getAdditionalAddress())) {
                    text_addName.setVisibility(View.GONE);

                } else {
                    text_addName.setVisibility(View.VISIBLE);
                    text_addName.setText(address.getAdditionalAddress());
                }
                // Login state is read on every bind here, unlike the button hiding in the
                // constructor; without a login neither name nor phone is shown.
                if (AppPreferences.isLogin()) {
                    tvShopperName.setVisibility(View.VISIBLE);
                    tvShopperPhone.setVisibility(View.VISIBLE);
                    tvShopperName.setText(address.getNickName());
                    tvShopperPhone.setText(address.getPhoneNumber());
                } else {
                    tvShopperName.setVisibility(View.GONE);
                    tvShopperPhone.setVisibility(View.GONE);
                }
                text_address.setText(locationAddress);
            } catch (Exception ignored) {
            }
            // Both branches set the label and the background together: the default address gets
            // the bordered background resolved from the theme attribute plus the default label,
            // others the plain white background.
            if (address.isDefaultAddress()) {

                contentView.setBackground(context.getResources().getDrawable(UiUtils.getResIdFromAttribute(context, R.attr.background_white_curved_bg_with_border)));
               tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
                contentView.setBackground(context.getResources().getDrawable(R.drawable.eg_background_order_note_white));
            }
        }
    }

}
