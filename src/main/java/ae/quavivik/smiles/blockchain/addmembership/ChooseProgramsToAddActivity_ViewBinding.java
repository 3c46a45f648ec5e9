/*
 * Assigns the programs list view from the layout to ChooseProgramsToAddActivity after the base
 * binding runs. Utils throws, naming the field, if the layout lacks that id or the view is not a
 * SuperRecyclerView.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ChooseProgramsToAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseProgramsToAddActivity target;

  public ChooseProgramsToAddActivity_ViewBinding(ChooseProgramsToAddActivity target, View source) {
    super(target, source);

    this.target = target;

    target.programsRecycler = Utils.findRequiredViewAsType(source, R.id.programsRecycler, "field 'programsRecycler'", SuperRecyclerView.class);
  }
}
