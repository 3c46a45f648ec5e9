/*
 * Fills each voucher row of a RecyclerView from a list of Voucher objects and adapts the row to
 * the tab it belongs to. listName picks the tab (active, redeemed, expired or gift); for gift,
 * subListName picks received, sent or all. Together they decide the subtitle text and colour,
 * whether days-to-expiry show, and whether an expiry or redemption date strip appears. A row tap
 * passes the list, the voucher and its current position to OnVoucherSelectedListener, using the
 * received-gift callback when the voucher's sub-status is received.
 */
package ae.quavivik.smiles.couponsandvouchers.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;
import ae.quavivik.smiles.interfaces.OnVoucherSelectedListener;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class CouponsAndVouchersAdapter extends RecyclerView.Adapter<CouponsAndVouchersAdapter.ViewHolder> {
    /**
     * Held by reference and handed back to the listener on each click.
     */
    private ArrayList<Voucher> couponVoucherList;
    private Context mContext;
    /**
     * Must not be null, because onBindViewHolder calls equalsIgnoreCase on it directly. It is
     * compared ignoring case, unlike subListName.
     */
    private String listName;
    /**
     * Matched case-sensitively in the gift switch, so "Received" falls to the default branch. An
     * empty or null value skips the gift handling entirely.
     */
    private String subListName;
    private OnVoucherSelectedListener onVoucherSelectedListener;

    public CouponsAndVouchersAdapter(ArrayList<Voucher> couponsAndVouchers,
                                     Context context,
                                     String listName,
                                     String subListName,
                                     OnVoucherSelectedListener onVoucherSelectedListener
    ) {
        this.couponVoucherList = couponsAndVouchers;
        this.mContext = context;
        this.listName = listName;
        this.subListName = subListName;
        this.onVoucherSelectedListener = onVoucherSelectedListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row from it.
        return couponVoucherList == null ? 0 : couponVoucherList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Voucher voucher = couponVoucherList.get(position);

        // Every view update and the click listener below apply only to a non-null voucher.
        if (voucher != null) {
            if (voucher.getVoucherName() != null) {
                holder.title.setText(voucher.getVoucherName());
            }
            // The value and the aed string are joined with a space, so a value of "50" shows as 50
            // followed by that string. A null or empty value clears the subtitle, so a recycled
            // row does not keep an old amount.
            if(voucher.getVoucherValue() != null && !voucher.getVoucherValue().isEmpty()){
                holder.subTitle.setText(String.format("%s %s", voucher.getVoucherValue(), mContext.getString(R.string.aed)));
            }else{
                holder.subTitle.setText("");
            }
            // The colour is reset on every bind because the gift received branch may have switched
            // this view to purple.
            holder.subTitle.setTextColor(ContextCompat.getColor(mContext, R.color.warmGrey));
            // Days-to-expiry appear only on the active tab, except that the gift received branch
            // below turns them back on.
            if(this.listName.equalsIgnoreCase("active")) {
                holder.expireText.setText(String.format(mContext.getString(R.string.expiredInDays), String.valueOf(couponVoucherList.get(position).getDaysToExpire())));
                holder.expireText.setVisibility(View.VISIBLE);
            }
            else
                holder.expireText.setVisibility(View.GONE);

            // Runs after the defaults above and overrides them. Example: gift with received gives
            // the subtitle received in purple and shows the expiry days; gift with sent gives sent
            // in grey and leaves the expiry text hidden by the check above.
            if(this.listName.equalsIgnoreCase("gift") && !StringUtils.isEmpty(subListName)) {
                switch (subListName) {
                    case "received":{
                        holder.subTitle.setText(mContext.getString(R.string.received));
                        holder.subTitle.setTextColor(ContextCompat.getColor(mContext, R.color.purple));
                        holder.expireText.setText(String.format(mContext.getString(R.string.expiredInDays),String.valueOf(couponVoucherList.get(position).getDaysToExpire())));
                        holder.expireText.setVisibility(View.VISIBLE);
                    }
                    break;
                    case "sent":{
                        holder.subTitle.setText(mContext.getString(R.string.sent));
                        holder.subTitle.setTextColor(ContextCompat.getColor(mContext, R.color.warmGrey));
                    }
                    break;
                    // all, and any unknown sub-list value, restore the amount-based subtitle used
                    // on other tabs.
                    case "all":
                        default:{
                            if(voucher.getVoucherValue() != null && !voucher.getVoucherValue().isEmpty()){
                                holder.subTitle.setText(String.format("%s %s", voucher.getVoucherValue(), mContext.getString(R.string.aed)));
                            }else{
                                holder.subTitle.setText("");
                            }
                            holder.subTitle.setTextColor(ContextCompat.getColor(mContext, R.color.warmGrey));

                    }

                }
            }

            // The expired tab always shows the date strip with the expiry date. The redeemed tab
            // shows it only when a redemption date is present. All other tabs hide it. Dates are
            // formatted for the current app language.
            if ("expired".equalsIgnoreCase(listName)) {
                holder.linearLayoutExpiredDate.setVisibility(View.VISIBLE);
                holder.textviewDateTitle.setText(R.string.expired);
                holder.textviewDateTitle.setTextColor(ContextCompat.getColor(mContext, R.color.golden));
                holder.textviewExpiredDate.setText(DateValidator.getInstance().formatRewardsPointsDate(voucher.getExpiryDate()
                        , SharedPreferencesManager.getInstance().getAppLanguage()));
            } else if ("redeemed".equalsIgnoreCase(listName)) {
                holder.textviewDateTitle.setText(R.string.redeemed);
                holder.textviewDateTitle.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrangeTwo));
                if (!TextUtils.isEmpty(voucher.getRedeemDate())) {
                    holder.linearLayoutExpiredDate.setVisibility(View.VISIBLE);
                    holder.textviewExpiredDate.setText(DateValidator.getInstance().formatRewardsPointsDate(voucher.getRedeemDate()
                            , SharedPreferencesManager.getInstance().getAppLanguage()));
                } else {
                    holder.linearLayoutExpiredDate.setVisibility(View.GONE);
                }
            } else {
                holder.linearLayoutExpiredDate.setVisibility(View.GONE);
            }

            holder.imageViewGiftVoucher.setVisibility(voucher.isGiftedVoucher() ? View.VISIBLE : View.GONE);
            holder.imageViewGiftVoucher.setVisibility((!listName.equalsIgnoreCase("active") && voucher.isGiftedVoucher()) ? View.VISIBLE : View.GONE);
            // The gift-for-you label shows only on the active tab, and only for a voucher whose
            // sub-status is received, ignoring case; a null status hides it.
            holder.giftForYouText.setVisibility((!listName.equalsIgnoreCase("active") || voucher.getSubVoucherStatus() == null ||
                    !voucher.getSubVoucherStatus().equalsIgnoreCase("received")) ? View.GONE : View.VISIBLE);
            // The type is trimmed and compared ignoring case, so " Deal Voucher " gets the voucher
            // icon. A null type, or any other type, gets the coupon icon.
            if (voucher.getVoucherType() != null &&
                    (voucher.getVoucherType().trim().equalsIgnoreCase("voucher") ||
                            voucher.getVoucherType().trim().equalsIgnoreCase("deal voucher"))) {
                holder.icon.setImageResource(R.drawable.voucher);
            } else {
                holder.icon.setImageResource(R.drawable.coupon);
            }
            // The position is read at tap time rather than captured at bind time, so it stays
            // correct after items move.
            holder.layout.setOnClickListener(v -> {
                if (onVoucherSelectedListener != null) {
                    if (voucher.getSubVoucherStatus() != null && voucher.getSubVoucherStatus().equalsIgnoreCase("received"))
                        onVoucherSelectedListener.selectReceivedGiftVoucher(couponVoucherList, voucher, holder.getAbsoluteAdapterPosition());
                    else
                        onVoucherSelectedListener.selectVoucher(couponVoucherList, voucher, holder.getAbsoluteAdapterPosition());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row gets the RecyclerView's
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_coupon_and_voucher, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subTitle)
        TextView subTitle;

        @BindView(R.id.expireText)
        TextView expireText;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.imageView_gift_voucher)
        ImageView imageViewGiftVoucher;

        @BindView(R.id.gift_for_you_text)
        TextView giftForYouText;

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.linearlayout_expired_date)
        LinearLayout linearLayoutExpiredDate;

        @BindView(R.id.textview_expired_date)
        TextView textviewExpiredDate;

        @BindView(R.id.textview_expired)
        TextView textviewDateTitle;

        public ViewHolder(View view) {
            super(view);
            // Fills the ten fields through the matching binding class; a view missing from
            // row_coupon_and_voucher makes this throw.
            ButterKnife.bind(this, view);
        }
    }
}
