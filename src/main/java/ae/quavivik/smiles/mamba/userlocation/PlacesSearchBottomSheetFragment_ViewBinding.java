/*
 * Looks up the three views by id under the given root view and assigns them to the fragment's
 * fields, so their ids and types must match the layout. unbind clears those fields and the stored
 * target, so each binding can be released only once.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlacesSearchBottomSheetFragment_ViewBinding implements Unbinder {
  private PlacesSearchBottomSheetFragment target;

  public PlacesSearchBottomSheetFragment_ViewBinding(PlacesSearchBottomSheetFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // the quoted field name appears in that error.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", ClearableEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.placesRecycler = Utils.findRequiredViewAsType(source, R.id.places_recycler, "field 'placesRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlacesSearchBottomSheetFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.progressBar = null;
    target.placesRecycler = null;
  }
}
