/*
 * Binds the activity's recycler and empty-state group after the base binding has bound its own
 * fields.
 */
package ae.quavivik.smiles.mamba.orderhistory;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class OrderHistoryActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  private OrderHistoryActivity target;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType looks the id up in source and casts it, failing with the quoted field
    // name if the view is missing.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    target.groupEmptyLayout = Utils.findRequiredViewAsType(source, R.id.group_empty_data, "field 'groupEmptyLayout'", Group.class);
  }
}
