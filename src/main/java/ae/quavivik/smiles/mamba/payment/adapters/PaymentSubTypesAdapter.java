/*
 * Binds a list of payment sub-methods into rows that show a title, masked card number, subtitle,
 * icon and error text, and reports taps through the selection callback. Each bind also writes an
 * enabled flag onto the SubPaymentMethod model. The click listeners read that flag when tapped, so
 * whatever a bind decides last controls whether a tap is forwarded. A cash voucher, set with
 * setCashVoucherApplied before the rows are bound, greys out methods with id 7 and 9 and turns the
 * id 10 row into a remaining-balance row with a remove control. A promo description can appear
 * only on the id 2 row.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;
import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod;
import ae.quavivik.smiles.core.models.payment.paymentinfo.SubPaymentMethod;
import ae.quavivik.smiles.interfaces.PaymentTypeSelectionInterface;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PaymentSubTypesAdapter extends RecyclerView.Adapter<PaymentSubTypesAdapter.PaymentSubTypesViewHolder> {

    private Context mContext;
    private PaymentTypeSelectionInterface paymentTypeSelectionInterface;
    private List<SubPaymentMethod> subPaymentMethods;
    private MambaPaymentMethod mambaPaymentMethod;
    /**
     * Extra charge amount printed in the id 7 row's subtitle; that subtitle is hidden when the
     * amount is zero or less.
     */
    private double extraCharges;
    private String promoDesc;
    private boolean showPromo;
    /**
     * Derived from the voucher in setCashVoucherApplied and never set on its own.
     */
    private boolean isCashVoucherApplied = false;
    private PromoVoucher appliedCashVoucher;

    public PaymentSubTypesAdapter(Context context, PaymentTypeSelectionInterface paymentTypeSelectionInterface, MambaPaymentMethod mambaPaymentMethod,
                           List<SubPaymentMethod> subPaymentMethods, double extraCharges, String promoDesc, boolean showPomo) {
        this.mContext = context;
        this.paymentTypeSelectionInterface = paymentTypeSelectionInterface;
        this.subPaymentMethods = subPaymentMethods;
        this.mambaPaymentMethod = mambaPaymentMethod;
        this.extraCharges = extraCharges;
        this.promoDesc = promoDesc;
        this.showPromo = showPomo;
    }

    @NonNull
    @Override
    public PaymentSubTypesAdapter.PaymentSubTypesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_payment_type_list_item, parent, false);
        return new PaymentSubTypesAdapter.PaymentSubTypesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentSubTypesAdapter.PaymentSubTypesViewHolder holder, int position) {
        // A null entry leaves the recycled row as it was last bound, since every view update below
        // sits inside the null check.
        SubPaymentMethod subPaymentMethod = subPaymentMethods.get(position);
        if (subPaymentMethod != null) {
            holder.tvTitle.setText(!StringUtils.isEmpty(subPaymentMethod.getTitle()) ? subPaymentMethod.getTitle() : "");
            if (!TextUtils.isEmpty(subPaymentMethod.getCardMaskNumber())) {
                holder.textViewCcNumber.setText(subPaymentMethod.getCardMaskNumber());
                holder.textViewCcNumber.setVisibility(View.VISIBLE);
            } else {
                holder.textViewCcNumber.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(subPaymentMethod.getSubTitle())) {
                holder.tvSubtitle.setText(subPaymentMethod.getSubTitle());
                holder.tvSubtitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvSubtitle.setVisibility(View.GONE);
            }

            ImageUtil.loadImage(mContext, subPaymentMethod.getIconUrl(), holder.ivIcon);
            // Reset first because rows are recycled. Without this, a holder last bound to a method
            // with an error would keep showing that error.
            holder.tvErrorMessage.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(subPaymentMethod.getErrorMessage())) { //Payment method disabled
                holder.tvErrorMessage.setText(subPaymentMethod.getErrorMessage());
                holder.tvErrorMessage.setVisibility(View.VISIBLE);
                // A non-empty error message marks the method as unavailable: dimmed title and
                // half-transparent icon. The enabled flag is not changed here, so it keeps the
                // model's current value unless the isDisable check at the end turns it off.
                holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sub_header_color));
                holder.ivIcon.setAlpha(.5f);
                // For ids 5 and 1, the icon just loaded is replaced by a fixed disabled drawable.
                if (subPaymentMethod.getPaymentMethodId() == 5 || subPaymentMethod.getPaymentMethodId() == 1) {
                    holder.ivIcon.setImageResource(R.drawable.ic_icon_payment_smiles_disabled);
                }
            } else if (subPaymentMethod.getPaymentMethodId() == 7) {
                // With a cash voucher applied, this method is greyed and marked not enabled, so
                // taps on the row are ignored.
                if (isCashVoucherApplied) {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sub_header_color));
                    holder.ivIcon.setAlpha(.5f);
                    subPaymentMethod.setEnabled(false);
                } else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
                    holder.ivIcon.setAlpha(1f);
                    holder.itemView.setVisibility(View.VISIBLE);
                    subPaymentMethod.setEnabled(true);
                }
                holder.tvSubtitle.setVisibility(View.VISIBLE);
                // Example: an extraCharges of 0 hides the subtitle, while 5.0 shows it formatted
                // into the additional-charge string.
                holder.tvSubtitle.setVisibility(extraCharges > 0 ? View.VISIBLE : View.GONE);
                holder.tvSubtitle.setText(String.format(mContext.getString(R.string.cod_additional_charge), extraCharges));
            } else if (subPaymentMethod.getPaymentMethodId() == 9) {
                if (isCashVoucherApplied) {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sub_header_color));
                    holder.ivIcon.setAlpha(.5f);
                    subPaymentMethod.setEnabled(false);
                } else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
                    holder.ivIcon.setAlpha(1f);
                    holder.itemView.setVisibility(View.VISIBLE);
                    subPaymentMethod.setEnabled(true);
                }
            } else { //Payment  is enabled
                // Any method with no error and an id other than 7 or 9 is enabled here, though the
                // isDisable check after this block can still turn it off.
                subPaymentMethod.setEnabled(true);
                holder.tvErrorMessage.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.darkGrey));
                holder.ivIcon.setAlpha(1f);
            }
            // With a voucher applied, the id 10 row shows the voucher's remaining balance,
            // formatted to two decimals, in place of the arrow and promo, and exposes a remove
            // control that calls the cash-voucher callback.
            if (subPaymentMethod.getPaymentMethodId() == 10 && isCashVoucherApplied) {
                if (appliedCashVoucher != null) {
                    holder.tvSubtitle.setVisibility(View.VISIBLE);
                    holder.tvSubtitle.setText(String.format(mContext.getString(R.string.cart_aed_amount),
                            ValidationHelper.formatTwoDecimals(appliedCashVoucher.getVoucherRemainingBal())));
                } else {
                    holder.tvSubtitle.setVisibility(View.GONE);
                }
                holder.ivNext.setVisibility(View.GONE);
                holder.promoLayout.setVisibility(View.GONE);
                holder.textViewRemove.setVisibility(View.VISIBLE);
                holder.textViewRemove.setOnClickListener(v -> {
                    if (paymentTypeSelectionInterface != null) {
                        paymentTypeSelectionInterface.onRemoveCashVoucherClick();
                    }
                });
            } else {
                holder.ivNext.setVisibility(View.VISIBLE);
                holder.textViewRemove.setVisibility(View.GONE);
                // Promo text shows only on the id 2 row, and only when showPromo is set and the
                // description is non-empty. Every other row hides the promo layout.
                if (subPaymentMethod.getPaymentMethodId() == 2 && showPromo) {
                    if (!StringUtils.isEmpty(promoDesc)) {
                        holder.promoLayout.setVisibility(View.VISIBLE);
                        holder.textViewPromoDesc.setText(promoDesc);
                    } else {
                        holder.promoLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.promoLayout.setVisibility(View.GONE);
                }
            }

            // The enabled check runs at tap time, so a later setEnabled on the same model changes
            // whether this tap is forwarded.
            holder.layout.setOnClickListener(v -> {
                if (paymentTypeSelectionInterface != null && subPaymentMethod.isEnabled()) {
                    paymentTypeSelectionInterface.onPaymentTypeClick(mambaPaymentMethod, subPaymentMethod);
                }
            });

            // The promo remove control routes to the cash-voucher callback for the id 10 voucher
            // row and to the promo callback everywhere else. Both are ignored while the method is
            // not enabled.
            if (subPaymentMethod.getPaymentMethodId() == 10 && isCashVoucherApplied) {
                holder.textViewRemovePromo.setOnClickListener(v -> {
                    if (paymentTypeSelectionInterface != null && subPaymentMethod.isEnabled()) {
                        paymentTypeSelectionInterface.onRemoveCashVoucherClick();
                    }
                });
            } else {
                holder.textViewRemovePromo.setOnClickListener(v -> {
                    if (paymentTypeSelectionInterface != null && subPaymentMethod.isEnabled()) {
                        paymentTypeSelectionInterface.onRemovePromoClick();
                    }
                });

            }

            // Hides the divider under the last row only. With 3 methods, position 2 gets GONE, and
            // positions 0 and 1 keep the divider.
            holder.separator.setVisibility(holder.getAbsoluteAdapterPosition() != subPaymentMethods.size() - 1 ? View.VISIBLE : View.GONE);
        }
        // Runs after all branches, so a model flagged by isDisable is always greyed and disabled,
        // overriding any enabling above.
        if (subPaymentMethod != null && subPaymentMethod.isDisable()) {
            holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sub_header_color));
            holder.ivIcon.setAlpha(.5f);
            subPaymentMethod.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return subPaymentMethods == null ? 0 : subPaymentMethods.size();
    }

    /**
     * Stores the voucher and derives the applied flag from it; null clears both. Rows already
     * bound keep their old state until they are bound again.
     */
    public void setCashVoucherApplied(PromoVoucher voucher) {
        this.appliedCashVoucher = voucher;
        this.isCashVoucherApplied = voucher != null;
    }

    /**
     * Static holder whose views are filled by ButterKnife in the constructor from the row layout.
     */
    public static class PaymentSubTypesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        View layout;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_next)
        ImageView ivNext;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_error_message)
        TextView tvErrorMessage;
        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.textview_remove)
        View textViewRemove;
        @BindView(R.id.textview_promo_remove)
        View textViewRemovePromo;
        @BindView(R.id.tv_cc_number)
        TextView textViewCcNumber;
        @BindView(R.id.text_view_promo_desc)
        AppCompatTextView textViewPromoDesc;
        @BindView(R.id.promo_layout)
        View promoLayout;

        public PaymentSubTypesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
