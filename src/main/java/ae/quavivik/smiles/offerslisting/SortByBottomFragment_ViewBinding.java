/*
 * Binds sortByRecycler and clears it on unbind. unbind sets target to null, so a second call
 * throws IllegalStateException.
 */
package ae.quavivik.smiles.offerslisting;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SortByBottomFragment_ViewBinding implements Unbinder {
  private SortByBottomFragment target;

  public SortByBottomFragment_ViewBinding(SortByBottomFragment target, View source) {
    this.target = target;

    target.sortByRecycler = Utils.findRequiredViewAsType(source, R.id.sortByRecycler, "field 'sortByRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortByBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortByRecycler = null;
  }
}
