/*
 * Connects an UpdateCartItemsViewHolder to its row layout. The constructor looks up thirteen views
 * in the source view by resource id and stores each one in the holder field of the same name.
 * unbind later sets those same fields back to null. Each lookup is required, so a row layout
 * missing any of these ids fails while the binding is constructed instead of leaving a null field.
 * Calls must follow one order: construct first, then unbind at most once, because a second unbind
 * throws.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateCartItemsAdapter$UpdateCartItemsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, and that null is how a repeated unbind is
     * detected.
     */
    private UpdateCartItemsAdapter.UpdateCartItemsViewHolder target;

    @UiThread
    public UpdateCartItemsAdapter$UpdateCartItemsViewHolder_ViewBinding(UpdateCartItemsAdapter.UpdateCartItemsViewHolder target, View source) {
        this.target = target;

        // Each lookup also casts the found view to the given widget class. The quoted field name
        // is used only in the error raised when the id is missing or the view has another type.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateCartItemsAdapter.UpdateCartItemsViewHolder target = this.target;
        // The target is cleared before the fields are nulled, so any later unbind stops at this
        // check instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row's views be released even while the holder object
        // itself is still kept.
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
    }
}
