/*
 * Assigns the activity's two recycler views by looking up their ids in the given root view, after
 * the base binding has bound the base activity's views. A missing or wrongly typed view makes the
 * lookup fail rather than leaving a field null.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class ChooseProgramsToConvertActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChooseProgramsToConvertActivity target;

    public ChooseProgramsToConvertActivity_ViewBinding(ChooseProgramsToConvertActivity target, View source) {
        super(target, source);
        this.target = target;

        target.myMembershipRecycler = Utils.findRequiredViewAsType(source, R.id.myMembershipRecycler, "field 'myMembershipRecycler'", RecyclerView.class);
        target.otherMembershipRecycler = Utils.findRequiredViewAsType(source, R.id.otherMembershipRecycler, "field 'otherMembershipRecycler'", RecyclerView.class);
    }
}
