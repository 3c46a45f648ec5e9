/*
 * Builds the list of promo codes and cash vouchers for a restaurant, one row per PromoVoucher.
 * Each bind sets the title, description, code text, action label, image and terms sub-list from
 * the offer type (VOUCHER, PROMO or ALL) and from adapter state: isApplyPromo, showVoucherCode and
 * the selected cash voucher. Clicks go to ApplyOrCopyCodeTextListener rather than being handled
 * here. The setters do not refresh rows, so the caller must notify changes itself.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;
import ae.quavivik.smiles.interfaces.ApplyOrCopyCodeTextListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RestaurantOfferListAdapter extends RecyclerView.Adapter<RestaurantOfferListAdapter.RestaurantMenuViewHolder> {

    private final Context mContext;
    private final List<PromoVoucher> list;
    /**
     * Starts false and can only be switched on, by setShowVoucherCode; it gates showing the code
     * on VOUCHER rows.
     */
    private boolean showVoucherCode;
    //true when the code button applies the code instead of copying it
    private final boolean isApplyPromo;
    private final ApplyOrCopyCodeTextListener applyOrCopyCodeTextListener;
    /**
     * The voucher whose row action reads as remove; set from outside and cleared when that row's
     * action is tapped.
     */
    private PromoVoucher selectedCashVoucher;

    public RestaurantOfferListAdapter(Context context, List<PromoVoucher> list, boolean isApplyPromo, ApplyOrCopyCodeTextListener applyOrCopyCodeTextListener) {
        this.mContext = context;
        this.list = list;
        this.applyOrCopyCodeTextListener = applyOrCopyCodeTextListener;
        this.isApplyPromo = isApplyPromo;
        showVoucherCode = false;
    }

    /**
     * True for a VOUCHER with both a code and an id, a PROMO with an external url, or an ALL offer
     * of sub-type BOGO; a PROMO without a url, for example, returns false and its details link is
     * hidden.
     */
    private boolean showViewDetails(PromoVoucher promoVoucher) {
        if (("VOUCHER".equalsIgnoreCase(promoVoucher.getOfferType()) && !TextUtils.isEmpty(promoVoucher.getVoucherCode()) && !TextUtils.isEmpty(promoVoucher.getVoucherId())) ||
                ("PROMO".equalsIgnoreCase(promoVoucher.getOfferType()) && !TextUtils.isEmpty(promoVoucher.getExternalUrl())) ||
                ("ALL".equalsIgnoreCase(promoVoucher.getOfferType()) && "BOGO".equalsIgnoreCase(promoVoucher.getOfferSubType()))) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setSelectedCashVoucher(PromoVoucher selectedCashVoucher) {
        this.selectedCashVoucher = selectedCashVoucher;
    }

    public void setShowVoucherCode() {
        this.showVoucherCode = true;
    }

    @Override
    public void onBindViewHolder(final RestaurantMenuViewHolder holder, final int position) {

        final PromoVoucher promoVoucher = list.get(position);

        // A cash voucher without a name falls back to the refund cash voucher text; other types
        // show their name as is, even when empty.
        if ("VOUCHER".equalsIgnoreCase(promoVoucher.getOfferType()) && TextUtils.isEmpty(promoVoucher.getOfferName())) {
            holder.textviewTitle.setText(R.string.refund_cash_voucher);
        } else {
            holder.textviewTitle.setText(promoVoucher.getOfferName());
        }

        if ("VOUCHER".equalsIgnoreCase(promoVoucher.getOfferType()) && TextUtils.isEmpty(promoVoucher.getOfferDescription())) {
            // Fills the template with the currency label, the remaining balance to two decimals
            // and the expiry date, in that order.
            holder.textviewDesc.setText(mContext.getString(R.string.aed_x_valid_x_until_x, mContext.getString(R.string.aed), ValidationHelper.formatTwoDecimals(promoVoucher.getVoucherRemainingBal()), promoVoucher.getExpiryDate()));
        } else {
            holder.textviewDesc.setText(promoVoucher.getOfferDescription());
        }

        if ("PROMO".equalsIgnoreCase(promoVoucher.getOfferType())) {

            if (TextUtils.isEmpty(promoVoucher.getCode())) {
                holder.textviewPromoCode.setVisibility(View.GONE);
                holder.textviewTapToCopy.setVisibility(View.GONE);

            } else {
                holder.textviewPromoCode.setText(promoVoucher.getCode());
                holder.textviewPromoCode.setVisibility(View.VISIBLE);
                // The action shows on any device below Android 10 (Q); on newer ones only in apply
                // mode.
                holder.textviewTapToCopy.setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isApplyPromo ? View.VISIBLE : View.GONE);
            }
        } else if ("VOUCHER".equalsIgnoreCase(promoVoucher.getOfferType())) {

            // Voucher codes stay hidden until setShowVoucherCode has been called.
            if (showVoucherCode && !TextUtils.isEmpty(promoVoucher.getCode())) {
                holder.textviewPromoCode.setText(promoVoucher.getCode());
                holder.textviewPromoCode.setVisibility(View.VISIBLE);
            } else {
                holder.textviewPromoCode.setVisibility(View.GONE);
            }
            // Reset to hidden first because holders are reused; it comes back only in apply mode
            // and only when there is a code.
            holder.textviewTapToCopy.setVisibility(View.GONE);

            if (isApplyPromo && !TextUtils.isEmpty(promoVoucher.getCode())) {
                holder.textviewTapToCopy.setVisibility(View.VISIBLE);
            }
        } else {
            holder.textviewPromoCode.setVisibility(View.GONE);
            holder.textviewTapToCopy.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(promoVoucher.getOfferImage())) {
            holder.imageviewLogo.setVisibility(View.GONE);
        } else {
            ImageUtil.loadImage(mContext, promoVoucher.getOfferImage(), holder.imageviewLogo);
            holder.imageviewLogo.setVisibility(View.VISIBLE);
        }

        if (isApplyPromo) {
            // In apply mode the row whose voucher id matches the selected one offers removal and
            // all others offer apply; outside apply mode the label is always the copy prompt.
            if (selectedCashVoucher != null && selectedCashVoucher.getVoucherId().equals(promoVoucher.getVoucherId())) {
                holder.textviewTapToCopy.setText(R.string.cart_remove);
            } else {
                holder.textviewTapToCopy.setText(R.string.apply);
            }
        } else {
            holder.textviewTapToCopy.setText(R.string.tap_to_copy);
        }

        // The handler reads selectedCashVoucher when tapped, not when bound. Tapping the selected
        // voucher's row clears the selection and reports a removal; any other row reports apply or
        // copy for its voucher.
        holder.textviewTapToCopy.setOnClickListener(v -> {
            if ((selectedCashVoucher != null) && (selectedCashVoucher.getVoucherId().equalsIgnoreCase(promoVoucher.getVoucherId()))) {
                selectedCashVoucher = null;
                applyOrCopyCodeTextListener.onRemoveCashVoucher();
            } else {
                applyOrCopyCodeTextListener.onApplyOrCopyCodeClick(promoVoucher);
            }
        });

        // Only VOUCHER, PROMO and ALL rows report a details click; other types do nothing.
        holder.textviewViewDetails.setOnClickListener(v -> {
            if ("VOUCHER".equalsIgnoreCase(promoVoucher.getOfferType())) {
                applyOrCopyCodeTextListener.onCashVoucherViewDetailClick(promoVoucher);
            } else if ("PROMO".equalsIgnoreCase(promoVoucher.getOfferType()) || "ALL".equalsIgnoreCase(promoVoucher.getOfferType())) {
                applyOrCopyCodeTextListener.onOfferViewDetailClick(promoVoucher);

            }

        });

        // Cash vouchers never show the terms list, and neither does an offer with null or empty
        // terms.
        if ("VOUCHER".equalsIgnoreCase(promoVoucher.getOfferType()) || promoVoucher.getOfferTerms() == null || promoVoucher.getOfferTerms().size() == 0) {
            holder.recyclerviewDescription.setVisibility(View.GONE);

        } else {
            holder.recyclerviewDescription.setVisibility(View.VISIBLE);

            // The nested adapter is made once per holder and later reused with the new terms, so a
            // recycled row never keeps the previous offer's terms.
            if (holder.recyclerviewDescription.getAdapter() == null) {
                holder.recyclerviewDescription.setAdapter(new RestaurantOfferDescriptionListAdapter(mContext, promoVoucher.getOfferTerms()));
            } else {
                ((RestaurantOfferDescriptionListAdapter) holder.recyclerviewDescription.getAdapter()).setList(promoVoucher.getOfferTerms());
            }
        }
        holder.textviewViewDetails.setVisibility(showViewDetails(promoVoucher) ? View.VISIBLE : View.GONE);
        // Hidden only under the last row: with three items, rows 0 and 1 show the divider and row
        // 2 does not.
        holder.divider1.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public RestaurantMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RestaurantMenuViewHolder(list, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restaurant_offer_promo, parent, false));
    }

    public static class RestaurantMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_description)
        RecyclerView recyclerviewDescription;
        @BindView(R.id.textview_title)
        TextView textviewTitle;
        @BindView(R.id.textview_desc)
        TextView textviewDesc;
        @BindView(R.id.imageview_logo)
        ImageView imageviewLogo;
        @BindView(R.id.textview_view_details)
        TextView textviewViewDetails;
        @BindView(R.id.textview_promo_code)
        TextView textviewPromoCode;
        @BindView(R.id.textview_tap_to_copy)
        TextView textviewTapToCopy;
        @BindView(R.id.divider1)
        View divider1;
        List<PromoVoucher> list;

        public RestaurantMenuViewHolder(List<PromoVoucher> list, View itemView) {
            super(itemView);
            this.list = list;
            ButterKnife.bind(this, itemView);
        }
    }
}
