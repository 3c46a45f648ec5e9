/*
 * Connects a RestaurantOfferListAdapter row holder to the eight child views of its row layout. The
 * constructor finds each one by id in the source view, failing if any is missing, and stores it on
 * the holder. unbind drops the holder reference first and then nulls every field, so a holder can
 * be unbound only once.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestaurantOfferListAdapter$RestaurantMenuViewHolder_ViewBinding implements
        Unbinder {
    private RestaurantOfferListAdapter.RestaurantMenuViewHolder target;

    @UiThread
    public RestaurantOfferListAdapter$RestaurantMenuViewHolder_ViewBinding(
            RestaurantOfferListAdapter.RestaurantMenuViewHolder target, View source) {
        this.target = target;

        target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
        target.textviewDesc = Utils.findRequiredViewAsType(source, R.id.textview_desc, "field 'textviewDesc'", TextView.class);
        target.imageviewLogo = Utils.findRequiredViewAsType(source, R.id.imageview_logo, "field 'imageviewLogo'", ImageView.class);
        target.textviewViewDetails = Utils.findRequiredViewAsType(source, R.id.textview_view_details, "field 'textviewViewDetails'", TextView.class);
        target.textviewPromoCode = Utils.findRequiredViewAsType(source, R.id.textview_promo_code, "field 'textviewPromoCode'", TextView.class);
        target.textviewTapToCopy = Utils.findRequiredViewAsType(source, R.id.textview_tap_to_copy, "field 'textviewTapToCopy'", TextView.class);
        target.recyclerviewDescription = Utils.findRequiredViewAsType(source, R.id.recyclerview_description, "field 'recyclerviewDescription'", RecyclerView.class);
        // divider1 is looked up without a type check, since the holder declares it as a plain
        // View; every other field is checked against the type its holder field declares.
        target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RestaurantOfferListAdapter.RestaurantMenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a repeat call hits the exception above
        // rather than running the field clearing again.
        this.target = null;

        target.textviewTitle = null;
        target.textviewDesc = null;
        target.imageviewLogo = null;
        target.textviewViewDetails = null;
        target.textviewPromoCode = null;
        target.textviewTapToCopy = null;
        target.recyclerviewDescription = null;
        target.divider1 = null;
    }
}
