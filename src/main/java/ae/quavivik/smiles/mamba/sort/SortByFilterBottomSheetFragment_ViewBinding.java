/*
 * Looks up the sort sheet's recycler and progress bar in the inflated view and assigns them to the
 * fragment's fields, after the base sheet binding has bound its own views.
 */
package ae.quavivik.smiles.mamba.sort;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseBottomSheet_ViewBinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class SortByFilterBottomSheetFragment_ViewBinding extends MambaBaseBottomSheet_ViewBinding {
  private SortByFilterBottomSheetFragment target;

  public SortByFilterBottomSheetFragment_ViewBinding(SortByFilterBottomSheetFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain both views.
    target.sortingsRecycler = Utils.findRequiredViewAsType(source, R.id.sortings_recycler, "field 'sortingsRecycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }
}
