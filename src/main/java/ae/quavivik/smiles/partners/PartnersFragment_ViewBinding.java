/*
 * Binds PartnersFragment's partnersRecycler field to the SuperRecyclerView with that id, after the
 * base fragment binding. The lookup throws if the id is missing or the view has another type.
 */
package ae.quavivik.smiles.partners;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class PartnersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PartnersFragment target;

  public PartnersFragment_ViewBinding(PartnersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.partnersRecycler = Utils.findRequiredViewAsType(source, R.id.partnersRecycler, "field 'partnersRecycler'", SuperRecyclerView.class);
  }
}
