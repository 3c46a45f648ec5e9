/*
 * Declares a RecyclerView row holder type whose only constructor is protected and passes no item
 * view.
 */
package ae.quavivik.smiles.billpayment.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class BillAmountAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected BillAmountAdapter$ViewHolder() {
    super(null);
  }
}
