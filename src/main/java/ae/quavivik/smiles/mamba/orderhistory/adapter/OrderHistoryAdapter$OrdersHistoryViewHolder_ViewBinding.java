/*
 * Wires the eleven views of an order row into an OrdersHistoryViewHolder and releases them again.
 * The constructor finds each required view by id in the row's root view and assigns it to the
 * matching holder field. unbind clears every one of those fields and drops the holder reference,
 * so a second call fails instead of silently doing nothing.
 */
package ae.quavivik.smiles.mamba.orderhistory.adapter;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderHistoryAdapter$OrdersHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled by the constructor; it is set to null by the first unbind,
   * which marks the bindings as released.
   */
  private OrderHistoryAdapter.OrdersHistoryViewHolder target;

  public OrderHistoryAdapter$OrdersHistoryViewHolder_ViewBinding(
      OrderHistoryAdapter.OrdersHistoryViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or has a
    // different view class, and its message names the field given here.
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvRestaurantName'", TextView.class);
    target.tvFirstOrderItem = Utils.findRequiredViewAsType(source, R.id.tv_firstorder_item, "field 'tvFirstOrderItem'", TextView.class);
    target.tvSecOrderItem = Utils.findRequiredViewAsType(source, R.id.tv_secondorder_item, "field 'tvSecOrderItem'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvReOrder = Utils.findRequiredViewAsType(source, R.id.tv_reorder, "field 'tvReOrder'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The row's root view is bound as a ConstraintLayout, so the layout's root for R.id.parent
    // must be that class.
    target.bgView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'bgView'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    target.dotStatus = Utils.findRequiredViewAsType(source, R.id.tv_dot_status, "field 'dotStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the views can still be
    // nulled after the binding itself is marked as released.
    OrderHistoryAdapter.OrdersHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping references to the row's views after
    // unbinding.
    target.tvRestaurantName = null;
    target.tvFirstOrderItem = null;
    target.tvSecOrderItem = null;
    target.tvAmount = null;
    target.tvPoints = null;
    target.tvReOrder = null;
    target.tvOrderStatus = null;
    target.tvDate = null;
    target.bgView = null;
    target.cardView = null;
    target.dotStatus = null;
  }
}
