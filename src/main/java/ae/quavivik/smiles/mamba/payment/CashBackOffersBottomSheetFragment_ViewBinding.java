/*
 * Assigns the RecyclerView with id rv_bank_offers from the inflated view to the fragment's
 * rvBankOffers field, and sets that field back to null on unbind.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CashBackOffersBottomSheetFragment_ViewBinding implements Unbinder {
  private CashBackOffersBottomSheetFragment target;

  @UiThread
  public CashBackOffersBottomSheetFragment_ViewBinding(CashBackOffersBottomSheetFragment target,
      View source) {
    this.target = target;

    target.rvBankOffers = Utils.findRequiredViewAsType(source, R.id.rv_bank_offers, "field 'rvBankOffers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackOffersBottomSheetFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankOffers = null;
  }
}
