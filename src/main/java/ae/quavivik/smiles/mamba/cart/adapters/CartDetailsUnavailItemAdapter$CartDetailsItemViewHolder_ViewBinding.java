/*
 * Connects the view fields of the unavailable-item cart row holder to views inside its inflated
 * row, and clears them again. The constructor fills eight fields by id lookup. unbind may run once
 * per instance and sets all eight fields to null.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartDetailsUnavailItemAdapter$CartDetailsItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind throw.
     */
    private CartDetailsUnavailItemAdapter.CartDetailsItemViewHolder target;

    public CartDetailsUnavailItemAdapter$CartDetailsItemViewHolder_ViewBinding(CartDetailsUnavailItemAdapter.CartDetailsItemViewHolder target, View source) {
        this.target = target;
        // A missing id, or a view of another type, throws here with the quoted field name in the
        // message. itemView is the holder's own field, not the one from ViewHolder.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.cart_unavail_items_layout, "field 'itemView'", ConstraintLayout.class);
        target.veg_image_view = Utils.findRequiredViewAsType(source, R.id.veg_image_view, "field 'veg_image_view'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        target.tv_actual_amount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tv_actual_amount'", AppCompatTextView.class);
        target.tv_save_amount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tv_save_amount'", AppCompatTextView.class);
        target.tv_ingredients = Utils.findRequiredViewAsType(source, R.id.tv_ingredients, "field 'tv_ingredients'", AppCompatTextView.class);
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CartDetailsUnavailItemAdapter.CartDetailsItemViewHolder target = this.target;
        // A repeated unbind throws rather than returning silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemView = null;
        target.veg_image_view = null;
        target.tv_title = null;
        target.tv_amount = null;
        target.tv_actual_amount = null;
        target.tv_save_amount = null;
        target.tv_ingredients = null;
        target.tv_points = null;
    }
}
