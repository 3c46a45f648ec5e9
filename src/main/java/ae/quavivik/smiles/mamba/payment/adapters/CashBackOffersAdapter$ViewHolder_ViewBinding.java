/*
 * Connects the six view fields of a CashBackOffersAdapter.ViewHolder to their views in a cashback
 * row by id, and later clears them all. Five fields are looked up with a type check for ImageView,
 * LinearLayout or TextView. The divider is kept as a plain View. The quoted field names are
 * descriptions used in the error ButterKnife raises when a required view is missing from the row.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CashBackOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CashBackOffersAdapter.ViewHolder target;

  @UiThread
  public CashBackOffersAdapter$ViewHolder_ViewBinding(CashBackOffersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.layout_items_description = Utils.findRequiredViewAsType(source, R.id.layout_items_description, "field 'layout_items_description'", LinearLayout.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'tvOfferTitle'", TextView.class);
    target.tvOfferDesc = Utils.findRequiredViewAsType(source, R.id.tv_offer_desc, "field 'tvOfferDesc'", TextView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
    // The divider has no type check, so any View at that id fits.
    target.view_divider = Utils.findRequiredView(source, R.id.divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackOffersAdapter.ViewHolder target = this.target;
    // unbind works only once. target is cleared before the fields, so a later call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBank = null;
    target.layout_items_description = null;
    target.tvOfferTitle = null;
    target.tvOfferDesc = null;
    target.tvViewDetail = null;
    target.view_divider = null;
  }
}
