/*
 * Binds RestaurantBranchesActivity's list and total-count views from the layout after the base
 * activity's own bindings are applied.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class RestaurantBranchesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RestaurantBranchesActivity target;

    public RestaurantBranchesActivity_ViewBinding(RestaurantBranchesActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife's findRequiredViewAsType fails with an exception when the id is absent or
        // has another type, and the quoted field name appears in that message.
        target.rvBranches = Utils.findRequiredViewAsType(source, R.id.rv_branches, "field 'rvBranches'", RecyclerView.class);
        target.restaurantTotal = Utils.findRequiredViewAsType(source, R.id.restaurant_total_textview, "field 'restaurantTotal'", TextView.class);
    }
}
