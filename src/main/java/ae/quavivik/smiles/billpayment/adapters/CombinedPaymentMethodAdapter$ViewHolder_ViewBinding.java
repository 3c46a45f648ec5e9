/*
 * Looks up the required ImageView with id paymentIcon in the source view; findRequiredViewAsType
 * throws, naming the field, when the id is missing or the view has another type. unbind throws
 * IllegalStateException when no target is held, and otherwise clears the reference so a second
 * call fails the same way.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CombinedPaymentMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CombinedPaymentMethodAdapter$ViewHolder target;

  public CombinedPaymentMethodAdapter$ViewHolder_ViewBinding(CombinedPaymentMethodAdapter$ViewHolder target, View source) {
    ImageView paymentIcon = Utils.findRequiredViewAsType(source, R.id.paymentIcon, "field 'paymentIcon'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    CombinedPaymentMethodAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
