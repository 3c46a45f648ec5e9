/*
 * Declares an empty RecyclerView view holder type with one protected, no-argument constructor.
 */
package ae.quavivik.smiles.billpayment.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class PaymentsMethodAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected PaymentsMethodAdapter$ViewHolder() {
        super(null);
    }
}
