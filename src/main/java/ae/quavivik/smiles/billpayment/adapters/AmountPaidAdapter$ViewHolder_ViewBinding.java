/*
 * Binds the seven view fields of an AmountPaidAdapter.ViewHolder from one inflated row. It runs
 * from the holder constructor through ButterKnife.bind, before the holder caches its text colours,
 * so title, subTitle, value and unit must already be set there. A missing id or wrong view type
 * makes findRequiredViewAsType throw with the field named; unbind only drops the holder reference.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AmountPaidAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AmountPaidAdapter.ViewHolder target;

  public AmountPaidAdapter$ViewHolder_ViewBinding(AmountPaidAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.paymentIcon, "field 'paymentIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.cardNoteLayout = Utils.findRequiredViewAsType(source, R.id.card_note_layout, "field 'cardNoteLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
