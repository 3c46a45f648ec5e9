/*
 * Fills the five view fields of an EarnedTicketsAdapter.ViewHolder from its row view, and clears
 * them again on unbind.
 */
package ae.quavivik.smiles.playwin.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EarnedTicketsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarnedTicketsAdapter.ViewHolder target;

  public EarnedTicketsAdapter$ViewHolder_ViewBinding(EarnedTicketsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found has another type, so the
    // layout must contain all five views.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticket_icon, "field 'ticketIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before its fields, so a second unbind finds null and throws
    // instead of clearing twice.
    EarnedTicketsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.ticketIcon = null;
    target.title = null;
    target.subTitle = null;
    target.value = null;
  }
}
