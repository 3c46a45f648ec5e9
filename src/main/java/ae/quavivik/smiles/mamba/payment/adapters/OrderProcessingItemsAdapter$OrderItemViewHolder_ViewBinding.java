/*
 * Connects the icon ImageView and quantity TextView of an
 * OrderProcessingItemsAdapter.OrderItemViewHolder to the row views with ids iconIv and orderQtTv,
 * and detaches both on unbind.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderProcessingItemsAdapter$OrderItemViewHolder_ViewBinding implements Unbinder {
  private OrderProcessingItemsAdapter.OrderItemViewHolder target;

  @UiThread
  public OrderProcessingItemsAdapter$OrderItemViewHolder_ViewBinding(
      OrderProcessingItemsAdapter.OrderItemViewHolder target, View source) {
    this.target = target;

    // Both lookups are typed. A missing id or a view of another class fails here, when the holder
    // is created.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.orderQtTv = Utils.findRequiredViewAsType(source, R.id.orderQtTv, "field 'orderQtTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProcessingItemsAdapter.OrderItemViewHolder target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.orderQtTv = null;
  }
}
