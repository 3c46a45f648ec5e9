/*
 * Implements ButterKnife's Unbinder for PaymentsMethodAdapter$ViewHolder. The constructor requires
 * a paymentIcon ImageView in the given view and stores no target. unbind throws
 * IllegalStateException on every call.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentsMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PaymentsMethodAdapter$ViewHolder_ViewBinding(PaymentsMethodAdapter$ViewHolder viewHolder,
            View view) {
        ImageView paymentIcon = Utils.findRequiredViewAsType(view, R.id.paymentIcon,
                "field 'paymentIcon'", ImageView.class);
        throw null;
    }

    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
