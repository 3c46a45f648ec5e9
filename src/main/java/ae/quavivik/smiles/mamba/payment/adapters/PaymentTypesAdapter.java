/*
 * Shows payment methods grouped by type. Each outer row carries a header text, an optional
 * description and a nested vertical list handled by a fresh PaymentSubTypesAdapter. The outer
 * adapter only holds the shared inputs (selection callback, extra charges, promo text and flag,
 * applied cash voucher) and passes them to each nested adapter when the row is bound. As a result,
 * the nested rows see whatever values these fields hold at that moment.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;
import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod;
import ae.quavivik.smiles.interfaces.PaymentTypeSelectionInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PaymentTypesAdapter extends RecyclerView.Adapter<PaymentTypesAdapter.PaymentTypesViewHolder> {

    private Context mContext;
    private PaymentTypeSelectionInterface paymentTypeSelectionInterface;
    private List<MambaPaymentMethod> paymentMethods;
    private double extraCharges;
    private String promoDesc;
    private boolean showPomo;
    /**
     * Handed to every nested adapter at bind time and not read anywhere else.
     */
    private PromoVoucher appliedCashVoucher;
    private int earnPoints = 0;

    public PaymentTypesAdapter(Context context, PaymentTypeSelectionInterface paymentTypeSelectionInterface,
                               List<MambaPaymentMethod> paymentMethods, double extraCharges, String promoDesc, boolean showPromo) {
        this.mContext = context;
        this.paymentTypeSelectionInterface = paymentTypeSelectionInterface;
        this.paymentMethods = paymentMethods;
        this.extraCharges = extraCharges;
        this.promoDesc = promoDesc;
        this.showPomo = showPromo;
    }

    @NonNull
    @Override
    public PaymentTypesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_mamba_payment_method, parent, false);
        return new PaymentTypesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentTypesViewHolder holder, int position) {
        MambaPaymentMethod paymentMethod = paymentMethods.get(position);
        if (paymentMethod != null) {
            // The header is hidden when its text is null or empty, and its text is set to the
            // empty string in that case so a recycled row shows no leftover text.
            holder.tvPaymentTypeText.setVisibility(StringUtils.isEmpty(paymentMethod.getPaymentTypeText()) ? View.GONE : View.VISIBLE);
            holder.tvPaymentTypeText.setText(!StringUtils.isEmpty(paymentMethod.getPaymentTypeText()) ?
                    paymentMethod.getPaymentTypeText() : "");
            if (!StringUtils.isEmpty(paymentMethod.getPaymentDescription())) {
                holder.tvPaymentDescription.setText(paymentMethod.getPaymentDescription());
                holder.tvPaymentDescription.setVisibility(View.VISIBLE);
            } else {
                holder.tvPaymentDescription.setVisibility(View.GONE);
            }
            if (paymentMethod.getPaymentMethod() != null && !paymentMethod.getPaymentMethod().isEmpty()) {
                // A new sub-adapter is made on every bind, so nested state never carries over
                // between recycled rows.
                PaymentSubTypesAdapter paymentSubTypesAdapter = new PaymentSubTypesAdapter(mContext, paymentTypeSelectionInterface,
                        paymentMethod, paymentMethod.getPaymentMethod(), extraCharges, promoDesc, showPomo);
                // The voucher is set before setAdapter so the nested rows are first bound with the
                // voucher state already in place.
                paymentSubTypesAdapter.setCashVoucherApplied(appliedCashVoucher);
                holder.subPaymentsRecyclerView.setAdapter(paymentSubTypesAdapter);
                holder.subPaymentsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                holder.subPaymentsRecyclerView.setVisibility(View.GONE);
                holder.tvPaymentTypeText.setVisibility(View.GONE);
                holder.tvPaymentDescription.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return paymentMethods == null ? 0 : paymentMethods.size();
    }

    /**
     * Only stores the voucher. Rows already bound keep the nested adapter built earlier, so the
     * voucher shows on a row only once that row is bound again.
     */
    public void setCashVoucherApplied(PromoVoucher voucher) {
        this.appliedCashVoucher = voucher;
    }

    /**
     * Inner rather than static because the constructor reads the adapter's mContext to build the
     * nested list's layout manager.
     */
    public class PaymentTypesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payment_type_text)
        TextView tvPaymentTypeText;

        @BindView(R.id.tv_payment_description)
        TextView tvPaymentDescription;

        @BindView(R.id.sub_payments_recycler_view)
        RecyclerView subPaymentsRecyclerView;

        @BindView(R.id.separator)
        View separator;

        public PaymentTypesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The nested list gets a vertical linear layout once per holder, and each bind only
            // swaps its adapter.
            subPaymentsRecyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            subPaymentsRecyclerView.setLayoutManager(mLayoutManager);
        }
    }
}
