/*
 * Looks up the required LinearLayout with id layout in the source view; findRequiredViewAsType
 * throws, naming the field, when the id is missing or the view is not a LinearLayout. unbind
 * throws IllegalStateException when no target is held and otherwise clears the reference.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BillAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillAmountAdapter$ViewHolder target;

  public BillAmountAdapter$ViewHolder_ViewBinding(BillAmountAdapter$ViewHolder target, View source) {
    LinearLayout layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    BillAmountAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
