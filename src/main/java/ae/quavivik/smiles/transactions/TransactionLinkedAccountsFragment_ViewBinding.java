/*
 * Binds TransactionLinkedAccountsFragment's views after the base binding has handled the inherited
 * ones. It assigns the recycler and the top-border view to the fragment's fields from the inflated
 * layout. Utils.findRequiredView fails with an exception if either id is missing from the layout.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class TransactionLinkedAccountsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransactionLinkedAccountsFragment target;

  public TransactionLinkedAccountsFragment_ViewBinding(TransactionLinkedAccountsFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recyclerview, "field 'filterRecyclerView'", RecyclerView.class);
    target.viewTopBorder = Utils.findRequiredView(source, R.id.view, "field 'viewTopBorder'");
  }
}
