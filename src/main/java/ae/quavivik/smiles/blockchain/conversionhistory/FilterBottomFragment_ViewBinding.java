/*
 * ButterKnife view binding for FilterBottomFragment. The constructor finds the list and title
 * views in the inflated sheet by id and assigns them to the fragment's fields; the lookup throws
 * if either view is absent or has the wrong type. unbind clears the target and both fields, so a
 * second call throws IllegalStateException.
 */
package ae.quavivik.smiles.blockchain.conversionhistory;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterBottomFragment_ViewBinding implements Unbinder {
  private FilterBottomFragment target;

  @UiThread
  public FilterBottomFragment_ViewBinding(FilterBottomFragment target, View source) {
    this.target = target;

    target.sortByRecycler = Utils.findRequiredViewAsType(source, R.id.sortByRecycler, "field 'sortByRecycler'", RecyclerView.class);
    target.filterTitle = Utils.findRequiredViewAsType(source, R.id.sort, "field 'filterTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortByRecycler = null;
    target.filterTitle = null;
  }
}
