/*
 * Binds PartnerOffersActivity's dealsRecycler from a view hierarchy after BaseActivity_ViewBinding
 * has run on the same target and source.
 */
package ae.quavivik.smiles.partneroffers;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class PartnerOffersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PartnerOffersActivity target;

  public PartnerOffersActivity_ViewBinding(PartnerOffersActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming field 'dealsRecycler', when the
    // layout lacks that id or the view is not a SuperRecyclerView.
    target.dealsRecycler = Utils.findRequiredViewAsType(source, R.id.dealsRecycler, "field 'dealsRecycler'", SuperRecyclerView.class);
  }
}
