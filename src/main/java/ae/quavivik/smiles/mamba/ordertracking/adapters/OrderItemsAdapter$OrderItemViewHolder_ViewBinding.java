/*
 * Binds the eight view fields of an order item holder to views found by resource id in an inflated
 * row, and later clears them. The constructor uses a required, typed lookup for each view, so a
 * missing id or a view of the wrong class fails at bind time. unbind nulls the same fields and may
 * run only once per binding.
 */
package ae.quavivik.smiles.mamba.ordertracking.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderItemsAdapter$OrderItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null value afterwards marks this binding as
   * cleared.
   */
  private OrderItemsAdapter.OrderItemViewHolder target;

  public OrderItemsAdapter$OrderItemViewHolder_ViewBinding(
      OrderItemsAdapter.OrderItemViewHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.orderQtTv = Utils.findRequiredViewAsType(source, R.id.orderQtTv, "field 'orderQtTv'", TextView.class);
    target.amountDetailLayout = Utils.findRequiredViewAsType(source, R.id.amountDetailLayout, "field 'amountDetailLayout'", LinearLayout.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.oldPriceTv, "field 'oldPriceTv'", TextView.class);
    target.currentPriceTv = Utils.findRequiredViewAsType(source, R.id.currentPriceTv, "field 'currentPriceTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.pointsTv, "field 'pointsTv'", TextView.class);
    target.savedPriceTv = Utils.findRequiredViewAsType(source, R.id.savedPriceTv, "field 'savedPriceTv'", TextView.class);
    target.textViewDonationChoices = Utils.findRequiredViewAsType(source, R.id.text_view_donation_choices, "field 'textViewDonationChoices'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderItemsAdapter.OrderItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.orderQtTv = null;
    target.amountDetailLayout = null;
    target.oldPriceTv = null;
    target.currentPriceTv = null;
    target.pointsTv = null;
    target.savedPriceTv = null;
    target.textViewDonationChoices = null;
  }
}
