/*
 * Fills the four view fields of an outer payment-type row holder from its row view by resource id,
 * and nulls them again on unbind. A second unbind throws because the stored target is already
 * cleared.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentTypesAdapter$PaymentTypesViewHolder_ViewBinding implements Unbinder {
    private PaymentTypesAdapter.PaymentTypesViewHolder target;

    public PaymentTypesAdapter$PaymentTypesViewHolder_ViewBinding(PaymentTypesAdapter.PaymentTypesViewHolder paymentTypesViewHolder, View view) {
        this.target = paymentTypesViewHolder;
        paymentTypesViewHolder.tvPaymentTypeText = Utils.findRequiredViewAsType(view, R.id.tv_payment_type_text, "field 'tvPaymentTypeText'", TextView.class);
        paymentTypesViewHolder.tvPaymentDescription = Utils.findRequiredViewAsType(view, R.id.tv_payment_description, "field 'tvPaymentDescription'", TextView.class);
        // The nested list is cast to RecyclerView, so the row layout must hold one under this id.
        paymentTypesViewHolder.subPaymentsRecyclerView = Utils.findRequiredViewAsType(view, R.id.sub_payments_recycler_view, "field 'subPaymentsRecyclerView'", RecyclerView.class);
        // The separator is a plain View and needs no cast.
        paymentTypesViewHolder.separator = Utils.findRequiredView(view, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        PaymentTypesAdapter.PaymentTypesViewHolder paymentTypesViewHolder = this.target;
        if (paymentTypesViewHolder != null) {
            // Cleared first so that any later unbind reaches the exception.
            this.target = null;
            paymentTypesViewHolder.tvPaymentTypeText = null;
            paymentTypesViewHolder.tvPaymentDescription = null;
            paymentTypesViewHolder.subPaymentsRecyclerView = null;
            paymentTypesViewHolder.separator = null;
            return;
        }
        // Thrown only on a repeat unbind of this same object.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
