/*
 * Connects every view field of the available-item cart row holder to its view inside the inflated
 * row, and later releases those references. The constructor looks up sixteen views by id in the
 * given source view and stores each one in the matching holder field. unbind then sets all of them
 * to null. The constructor must finish before the holder is filled with data, and unbind may run
 * only once per instance.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartDetailsItemAdapter$CartDetailsItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets this to null, and that is how a second unbind
     * call is detected.
     */
    private CartDetailsItemAdapter.CartDetailsItemViewHolder target;

    public CartDetailsItemAdapter$CartDetailsItemViewHolder_ViewBinding(CartDetailsItemAdapter.CartDetailsItemViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType searches source for the id and casts the result. If the view is
        // missing or is of another type it throws, naming the quoted field in the message, so a
        // layout that lacks any of these ids fails when the holder is created rather than later
        // during binding. The itemView assigned here is the holder's own field, not the one
        // inherited from RecyclerView.ViewHolder.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.cart_avail_items_layout, "field 'itemView'", ConstraintLayout.class);
        target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", AppCompatImageView.class);
        target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", AppCompatImageView.class);
        target.veg_image_view = Utils.findRequiredViewAsType(source, R.id.veg_image_view, "field 'veg_image_view'", AppCompatImageView.class);
        target.non_veg_image_view = Utils.findRequiredViewAsType(source, R.id.non_veg_image_view, "field 'non_veg_image_view'", AppCompatImageView.class);
        target.egg_image_view = Utils.findRequiredViewAsType(source, R.id.egg_image_view, "field 'egg_image_view'", AppCompatImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", AppCompatTextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        target.tv_actual_amount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tv_actual_amount'", AppCompatTextView.class);
        target.tv_total_amount_item = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_item, "field 'tv_total_amount_item'", AppCompatTextView.class);
        target.tv_save_amount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tv_save_amount'", AppCompatTextView.class);
        target.tv_ingredients = Utils.findRequiredViewAsType(source, R.id.tv_ingredients, "field 'tv_ingredients'", AppCompatTextView.class);
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", AppCompatTextView.class);
        target.tvCookingInstructions = Utils.findRequiredViewAsType(source, R.id.tv_cooking_instructions, "field 'tvCookingInstructions'", AppCompatTextView.class);
        target.tvNotApplicablePromo = Utils.findRequiredViewAsType(source, R.id.tv_not_applicable_promo, "field 'tvNotApplicablePromo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CartDetailsItemAdapter.CartDetailsItemViewHolder target = this.target;
        // After the first call target is null, so a repeated unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this instance counts as unbound from this point; the local
        // copy is still used below to reach the fields.
        this.target = null;

        // Dropping each view reference lets the row's views be garbage-collected even while the
        // holder object itself is still referenced.
        target.itemView = null;
        target.iv_plus = null;
        target.iv_minus = null;
        target.veg_image_view = null;
        target.non_veg_image_view = null;
        target.egg_image_view = null;
        target.tv_title = null;
        target.tv_quantity = null;
        target.tv_amount = null;
        target.tv_actual_amount = null;
        target.tv_total_amount_item = null;
        target.tv_save_amount = null;
        target.tv_ingredients = null;
        target.tv_points = null;
        target.tvCookingInstructions = null;
        target.tvNotApplicablePromo = null;
    }
}
