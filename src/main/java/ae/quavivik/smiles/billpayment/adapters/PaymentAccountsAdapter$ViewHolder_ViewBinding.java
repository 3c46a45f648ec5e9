/*
 * Binds the seven view fields of PaymentAccountsAdapter.ViewHolder from an inflated row and clears
 * them on unbind. layout is taken as a plain View, and the other six are checked against
 * CheckedTextView or TextView. Any missing id or wrong class stops construction with an exception
 * naming the field. The first unbind nulls target and every field, and any later call throws
 * IllegalStateException.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentAccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PaymentAccountsAdapter.ViewHolder target;

    public PaymentAccountsAdapter$ViewHolder_ViewBinding(PaymentAccountsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.layout = Utils.findRequiredView(view, R.id.layout, "field 'layout'");
        viewHolder.checkedText = Utils.findRequiredViewAsType(view, R.id.checkedText, "field 'checkedText'", CheckedTextView.class);
        viewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        viewHolder.value = Utils.findRequiredViewAsType(view, R.id.value, "field 'value'", TextView.class);
        viewHolder.aed = Utils.findRequiredViewAsType(view, R.id.aed, "field 'aed'", TextView.class);
        viewHolder.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        viewHolder.dueDate = Utils.findRequiredViewAsType(view, R.id.dueDate, "field 'dueDate'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        PaymentAccountsAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.layout = null;
            viewHolder.checkedText = null;
            viewHolder.name = null;
            viewHolder.value = null;
            viewHolder.aed = null;
            viewHolder.number = null;
            viewHolder.dueDate = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
