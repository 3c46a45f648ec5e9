/*
 * Connects a RestaurantOfferDescriptionListAdapter row holder to its one text view: the
 * constructor finds the view by id in the row and stores it on the holder, and unbind clears that
 * field and the stored holder reference.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestaurantOfferDescriptionListAdapter$RestaurantMenuViewHolder_ViewBinding implements
        Unbinder {
    private RestaurantOfferDescriptionListAdapter.RestaurantMenuViewHolder target;

    @UiThread
    public RestaurantOfferDescriptionListAdapter$RestaurantMenuViewHolder_ViewBinding(
            RestaurantOfferDescriptionListAdapter.RestaurantMenuViewHolder target, View source) {
        this.target = target;

        target.textViewDescriptionLine = Utils.findRequiredViewAsType(source, R.id.textview_description_line, "field 'textViewDescriptionLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RestaurantOfferDescriptionListAdapter.RestaurantMenuViewHolder target = this.target;
        // A second unbind finds the reference already null and fails here, so each binding can be
        // unbound once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDescriptionLine = null;

    }
}
