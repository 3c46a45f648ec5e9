/*
 * Connects a header holder to its layout through ButterKnife's Unbinder contract. The constructor
 * looks up the tv_header text view in the source view, and unbind reports that the bindings are
 * already cleared.
 */
package ae.quavivik.smiles.mamba.orderhistory.adapter;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderHistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public OrderHistoryAdapter$HeaderViewHolder_ViewBinding(OrderHistoryAdapter.HeaderViewHolder target,
      View source) {
    TextView headerView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
