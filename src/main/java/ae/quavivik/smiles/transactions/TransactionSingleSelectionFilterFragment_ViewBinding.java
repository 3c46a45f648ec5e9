/*
 * Binds TransactionSingleSelectionFilterFragment's views after the base binding has handled the
 * inherited ones. It assigns the filter container and its recycler from the inflated layout.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class TransactionSingleSelectionFilterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransactionSingleSelectionFilterFragment target;

  public TransactionSingleSelectionFilterFragment_ViewBinding(
      TransactionSingleSelectionFilterFragment target, View source) {
    super(target, source);
    this.target = target;

    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.filterRecycler = Utils.findRequiredViewAsType(source, R.id.filterRecycler, "field 'filterRecycler'", RecyclerView.class);
  }
}
