/*
 * Fills a SortingViewHolder's row container, title and checkbox from its item view. unbind later
 * clears those fields along with the stored holder reference.
 */
package ae.quavivik.smiles.mamba.sort.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SortByFilterAdapter$SortingViewHolder_ViewBinding implements Unbinder {
  private SortByFilterAdapter.SortingViewHolder target;

  public SortByFilterAdapter$SortingViewHolder_ViewBinding(SortByFilterAdapter.SortingViewHolder target,
      View source) {
    this.target = target;

    // All three ids must exist in the row layout with these view types, or construction throws.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.cb_sort = Utils.findRequiredViewAsType(source, R.id.cb_sort, "field 'cb_sort'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    SortByFilterAdapter.SortingViewHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tv_title = null;
    target.cb_sort = null;
  }
}
