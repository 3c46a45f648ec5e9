/*
 * Binds each view field of a ChoicesAdapter.ChoiceViewHolder to its child in the given row view.
 * Each view is looked up by resource id and cast to the field's widget type. A missing id makes
 * the lookup fail with a message naming the quoted field. unbind drops only the holder reference
 * and leaves the assigned view fields in place.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChoicesAdapter$ChoiceViewHolder_ViewBinding implements Unbinder {
    private ChoicesAdapter.ChoiceViewHolder target;

    public ChoicesAdapter$ChoiceViewHolder_ViewBinding(ChoicesAdapter.ChoiceViewHolder target, View source) {
        this.target = target;
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", AppCompatCheckBox.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", AppCompatTextView.class);
        target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", AppCompatImageView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", AppCompatTextView.class);
        target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", AppCompatImageView.class);
        target.group_default_view = Utils.findRequiredViewAsType(source, R.id.group_default_view, "field 'group_default_view'", Group.class);
        // No type is passed here because container_add_remove is declared as a plain View, so no
        // cast is needed.
        target.container_add_remove = Utils.findRequiredView(source, R.id.container_add_remove, "field 'container_add_remove'");
        target.tv_title_add_remove = Utils.findRequiredViewAsType(source, R.id.tv_title_add_remove, "field 'tv_title_add_remove'", AppCompatTextView.class);
    }

    /**
     * The view fields set on the holder in the constructor are not cleared, so they keep pointing
     * at their views after this call.
     */
    @Override
    public void unbind() {
        // Release the reference to the bound holder
        this.target = null;
    }
}
