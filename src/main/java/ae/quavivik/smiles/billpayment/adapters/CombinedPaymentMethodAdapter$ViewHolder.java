/*
 * Declares a RecyclerView row holder type whose only constructor is protected and passes no item
 * view to the superclass.
 */
package ae.quavivik.smiles.billpayment.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class CombinedPaymentMethodAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected CombinedPaymentMethodAdapter$ViewHolder() {
    super(null);
  }
}
