/*
 * Binds the raffle results screen's views after the base binding has handled the shared views: the
 * empty-state container, the no-result label and the results list are looked up by id and stored
 * in the activity's fields.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class RaffleResultsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RaffleResultsActivity target;

  public RaffleResultsActivity_ViewBinding(RaffleResultsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.noResultText, "field 'noResultText'", TextView.class);
    target.rafflesRecycler = Utils.findRequiredViewAsType(source, R.id.raffleRecycler, "field 'rafflesRecycler'", RecyclerView.class);
  }
}
