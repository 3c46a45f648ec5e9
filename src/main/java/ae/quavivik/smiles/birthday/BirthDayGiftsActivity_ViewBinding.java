/*
 * Looks up the birthday screen's four views in the given root and assigns them to the activity's
 * fields, after the base binding has handled the fields it covers.
 */
package ae.quavivik.smiles.birthday;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class BirthDayGiftsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BirthDayGiftsActivity target;

  public BirthDayGiftsActivity_ViewBinding(BirthDayGiftsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the field name string
    // goes into that error.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", ViewGroup.class);
    target.pickText = Utils.findRequiredViewAsType(source, R.id.pick_text, "field 'pickText'", TextView.class);
    target.chooseText = Utils.findRequiredViewAsType(source, R.id.choose_text, "field 'chooseText'", TextView.class);
    target.dealsRecycler = Utils.findRequiredViewAsType(source, R.id.deals_recycler, "field 'dealsRecycler'", SuperRecyclerView.class);
  }

}
