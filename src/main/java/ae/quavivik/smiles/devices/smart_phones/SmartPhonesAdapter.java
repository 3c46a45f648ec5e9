/*
 * Fills a RecyclerView with phone cards, one per Device, using either a home-screen or a full-list
 * layout chosen by fromHome. Binding sets the brand, the name, the pre-order badge, the points
 * text and the image. It also nests a horizontal SmartPhoneAvailableColorsAdapter for the device's
 * colours and shows the VAT-inclusive starting price, adding a struck-through old price and a
 * discount when one exists. Binding writes the image URL back into the Device, so later binds of
 * the same item see the changed value. Row taps go through the holder to the
 * OnDevicesListItemClickListener with the row's adapter position.
 */
package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.devices.devices_tab.OnDevicesListItemClickListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SmartPhonesAdapter extends RecyclerView.Adapter<SmartPhonesAdapter.ViewHolderPackage> {

    private List<Device> mDevices;
    private Context mContext;
    private OnDevicesListItemClickListener onDevicesFeaturedClickListener;
    /**
     * Chooses between the two row layouts and decides whether the first two positions get an extra
     * top margin on the pre-order badge.
     */
    private boolean fromHome;


    public SmartPhonesAdapter(List<Device> devices, Context context, OnDevicesListItemClickListener onDevicesFeaturedClickListener, boolean fromHome) {
        this.mDevices = devices;
        this.mContext = context;
        this.onDevicesFeaturedClickListener = onDevicesFeaturedClickListener;
        this.fromHome = fromHome;
    }

    @Override
    public ViewHolderPackage onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(fromHome ? R.layout.smart_phones_home_item : R.layout.smart_phones_item
                , parent, false);
        return new ViewHolderPackage(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderPackage holder, int position) {
        Device device = mDevices.get(position);
        // The cast requires tv_pre_order to sit directly inside a RelativeLayout in both row
        // layouts; otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTVPreOrder.getLayoutParams();
        // Margins are set on every bind because recycled holders keep the layout params from their
        // previous position. Outside the home layout, positions 0 and 1 get a top margin of x_16,
        // while all other rows and every home row get a top margin of zero. The start margin is
        // x_13 in every case.
        if (!fromHome) {
            if (position == 0 || position == 1) {
                layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.x_13), (int) mContext.getResources().getDimension(R.dimen.x_16), 0, 0);
                holder.mTVPreOrder.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.x_13), 0, 0, 0);
                holder.mTVPreOrder.setLayoutParams(layoutParams);
            }
        } else {
            layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.x_13), 0, 0, 0);
            holder.mTVPreOrder.setLayoutParams(layoutParams);
        }
        Log.i(getClass().getName(), position + " in the phones");
        holder.mTVFeaturedBrandName.setText(device.getBrand());
        holder.mTVDealDeviceName.setText(device.getName());
        holder.mTVRangeUnit.setText(mContext.getString(R.string.aed));
        if (device.isPreorderable()) {
            holder.mTVPreOrder.setVisibility(View.VISIBLE);
        } else {
            holder.mTVPreOrder.setVisibility(View.GONE);
        }

        // Zero or negative points clear the text so a recycled row does not show another device's
        // points. Otherwise the text is the "or" string, the formatted number and the "pts" string
        // joined by spaces.
        if (device.getStartingPoints() > 0) {
            holder.mTVPriceInPoints.setText(String.format("%s %s %s", mContext.getString(R.string.or), ValidationHelper.formatNumber(device.getStartingPoints())
                    , mContext.getString(R.string.pts)));
        } else {
            holder.mTVPriceInPoints.setText("");
        }

        if (!StringUtils.isEmpty(device.getImageUrl()) && device.getImageUrl().startsWith("http://")) {
            device.setImageUrl(device.getImageUrl().replaceAll("http://", "https://"));
        }

        if (!StringUtils.isEmpty(device.getImageUrl())) {
            ImageUtil.loadImage(mContext, device.getImageUrl(), holder.mIVPhoneImage);
        }


        // A new layout manager and a new colours adapter are attached on every bind, so a recycled
        // row shows only the current device's colours.
        holder.mRVColors.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.mRVColors.setAdapter(new SmartPhoneAvailableColorsAdapter(device.getDeviceColors(), mContext));


        // Adds VAT as a percentage of the starting price: a price of 200 with VAT 5 gives 200 +
        // (200 / 100) * 5 = 210.
        double priceWithVat = device.getStartingPrice()+((device.getStartingPrice()/100) * device.getVatPercentage());
        // A positive old price marks the device as discounted. That turns the price texts orange
        // and shows the discount and the struck-through old price. Each style set here is set
        // again in the else branch, since holders are reused across items.
        if (device.getOldPrice() > 0) {
            holder.mTVPriceWithRange.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
            holder.mTVFrom.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
            holder.mTVVat.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
            holder.mTVPriceInPoints.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
            holder.mTVPriceWithRangeUnit.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
            holder.mTVRangeUnit.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
            holder.mTVDiscountPercent.setVisibility(View.VISIBLE);
            holder.mTVPriceWithRange.setText(ValidationHelper.formatTwoDecimals(priceWithVat));

            // The old price goes through the same VAT step, so 300 with VAT 5 is shown as 315
            // before being struck through.
            double oldPriceWithVat = device.getOldPrice()+((device.getOldPrice()/100)*device.getVatPercentage());
            SpannableString wasText = new SpannableString(String.format("%s %s", ValidationHelper.formatTwoDecimals(oldPriceWithVat),
                    mContext.getString(R.string.aed)));
            // The strike covers the whole string, currency included.
            wasText.setSpan(new StrikethroughSpan(), 0, wasText.length(), 0);

            holder.mTVWasAmount.setVisibility(View.VISIBLE);
            holder.wasLayout.setVisibility(View.VISIBLE);
            holder.mTVWasAmount.setText(wasText);
            holder.mTVDiscountPercent.setText(device.getDiscountPercentage());
        } else {
            holder.mTVPriceWithRange.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
            holder.mTVFrom.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
            holder.mTVVat.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
            holder.mTVPriceInPoints.setTextColor(ContextCompat.getColor(mContext, R.color.purple_bogo));
            holder.mTVPriceWithRangeUnit.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
            holder.mTVRangeUnit.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
            // INVISIBLE rather than GONE keeps the space these views occupy, so regular cards keep
            // the same layout as discounted ones.
            holder.mTVDiscountPercent.setVisibility(View.INVISIBLE);
            holder.mTVWasAmount.setVisibility(View.INVISIBLE);
            holder.wasLayout.setVisibility(View.INVISIBLE);
            holder.mTVPriceWithRange.setText(ValidationHelper.formatTwoDecimals(priceWithVat));
        }


    }

    @Override
    public int getItemCount() {
        return mDevices == null ? 0 : mDevices.size();
    }

    /**
     * The class is non-static so the click handler can reach the adapter's listener.
     */
    public class ViewHolderPackage extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_mobile_image)
        ImageView mIVPhoneImage;
        @BindView(R.id.tv_featured_brand_name)
        TextView mTVFeaturedBrandName;
        @BindView(R.id.tv_deal_device_name)
        TextView mTVDealDeviceName;
        @BindView(R.id.ll_price_range)
        LinearLayout mLLPriceRangeLayout;
        @BindView(R.id.ll_actual_price)
        LinearLayout mLLActualPriceLayout;
        @BindView(R.id.tv_price_with_range)
        TextView mTVPriceWithRange;
        @BindView(R.id.tv_price_with_range_unit)
        TextView mTVPriceWithRangeUnit;
        @BindView(R.id.tv_range_unit)
        TextView mTVRangeUnit;
        @BindView(R.id.tv_price_without_range)
        TextView mTVPriceWithoutRange;
        @BindView(R.id.tv_actul_price_unit)
        TextView mTVActulPriceUnit;
        @BindView(R.id.tv_pre_order)
        TextView mTVPreOrder;
        @BindView(R.id.tv_price_in_points)
        TextView mTVPriceInPoints;
        @BindView(R.id.tv_vat)
        TextView mTVVat;
        @BindView(R.id.tv_was)
        TextView mTVWasAmount;
        @BindView(R.id.tv_from)
        TextView mTVFrom;
        @BindView(R.id.tv_discount_percent)
        TextView mTVDiscountPercent;
        @BindView(R.id.rl_container)
        RelativeLayout mRLAllTheCell;
        @BindView(R.id.iv_overlay)
        ImageView mIVOverlay;
        @BindView(R.id.rv_colors)
        RecyclerView mRVColors;

        @BindView(R.id.wasLayout)
        LinearLayout wasLayout;

        public ViewHolderPackage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_container)
        void onContainerClick() {
            // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION when the holder no
            // longer maps to an item, and that value is passed to the listener unchanged.
            onDevicesFeaturedClickListener.onItemClickListener(getAbsoluteAdapterPosition());
        }
    }

}
