/*
 * Binds TransactionSortByBottomFragment's sort recycler from the inflated layout and clears it
 * again on unbind. The binding keeps the fragment as its target, and unbind may run only once.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionSortByBottomFragment_ViewBinding implements Unbinder {
  private TransactionSortByBottomFragment target;

  public TransactionSortByBottomFragment_ViewBinding(TransactionSortByBottomFragment target,
      View source) {
    this.target = target;

    target.sortByRecycler = Utils.findRequiredViewAsType(source, R.id.sortByRecycler, "field 'sortByRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionSortByBottomFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortByRecycler = null;
  }
}
