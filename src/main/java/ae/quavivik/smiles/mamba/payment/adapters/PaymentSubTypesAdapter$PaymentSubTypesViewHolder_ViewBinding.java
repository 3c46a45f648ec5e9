/*
 * Looks up each view of a payment sub-type row by its resource id and stores it on the matching
 * field of the given holder, so all of the holder's view fields are filled once construction
 * returns. The target is kept so that unbind can later null those same fields. A second unbind
 * finds the target already gone and throws instead of clearing again.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentSubTypesAdapter$PaymentSubTypesViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object fills. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private PaymentSubTypesAdapter.PaymentSubTypesViewHolder target;

    public PaymentSubTypesAdapter$PaymentSubTypesViewHolder_ViewBinding(PaymentSubTypesAdapter.PaymentSubTypesViewHolder paymentSubTypesViewHolder, View view) {
        this.target = paymentSubTypesViewHolder;
        // The plain View lookups (layout, separator, both remove controls, promo layout) need no
        // cast, while the typed lookups below also cast to the given class. The quoted text names
        // the field in the error raised when the id is absent from the row view.
        paymentSubTypesViewHolder.layout = Utils.findRequiredView(view, R.id.layout, "field 'layout'");
        paymentSubTypesViewHolder.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        paymentSubTypesViewHolder.ivNext = Utils.findRequiredViewAsType(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        paymentSubTypesViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        paymentSubTypesViewHolder.tvSubtitle = Utils.findRequiredViewAsType(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        paymentSubTypesViewHolder.tvErrorMessage = Utils.findRequiredViewAsType(view, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        paymentSubTypesViewHolder.separator = Utils.findRequiredView(view, R.id.separator, "field 'separator'");
        paymentSubTypesViewHolder.textViewRemove = Utils.findRequiredView(view, R.id.textview_remove, "field 'textViewRemove'");
        paymentSubTypesViewHolder.textViewRemovePromo = Utils.findRequiredView(view, R.id.textview_promo_remove, "field 'textViewRemovePromo'");
        paymentSubTypesViewHolder.textViewCcNumber = Utils.findRequiredViewAsType(view, R.id.tv_cc_number, "field 'textViewCcNumber'", TextView.class);
        paymentSubTypesViewHolder.textViewPromoDesc = Utils.findRequiredViewAsType(view, R.id.text_view_promo_desc, "field 'textViewPromoDesc'", AppCompatTextView.class);
        paymentSubTypesViewHolder.promoLayout = Utils.findRequiredView(view, R.id.promo_layout, "field 'promoLayout'");
    }

    @Override
    public void unbind() {
        PaymentSubTypesAdapter.PaymentSubTypesViewHolder paymentSubTypesViewHolder = this.target;
        if (paymentSubTypesViewHolder != null) {
            // Cleared before the fields so that any later call falls through to the exception
            // below.
            this.target = null;
            paymentSubTypesViewHolder.layout = null;
            paymentSubTypesViewHolder.ivIcon = null;
            paymentSubTypesViewHolder.ivNext = null;
            paymentSubTypesViewHolder.tvTitle = null;
            paymentSubTypesViewHolder.tvSubtitle = null;
            paymentSubTypesViewHolder.tvErrorMessage = null;
            paymentSubTypesViewHolder.separator = null;
            paymentSubTypesViewHolder.textViewRemove = null;
            paymentSubTypesViewHolder.textViewRemovePromo = null;
            paymentSubTypesViewHolder.textViewCcNumber = null;
            paymentSubTypesViewHolder.textViewPromoDesc = null;
            paymentSubTypesViewHolder.promoLayout = null;
            return;
        }
        // Reached only when unbind runs a second time on this same object.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
