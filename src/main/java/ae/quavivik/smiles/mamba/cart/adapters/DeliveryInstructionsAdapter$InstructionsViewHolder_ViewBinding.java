/*
 * Fills the three view fields of a DeliveryInstructionsAdapter.InstructionsViewHolder from its row
 * view by resource id, casting the checkbox and the two text views to their AppCompat types. A
 * missing id makes the lookup fail with a message naming the field. unbind drops only the holder
 * reference.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliveryInstructionsAdapter$InstructionsViewHolder_ViewBinding implements Unbinder {
    private DeliveryInstructionsAdapter.InstructionsViewHolder target;

    public DeliveryInstructionsAdapter$InstructionsViewHolder_ViewBinding(DeliveryInstructionsAdapter.InstructionsViewHolder target, View source) {
        this.target = target;
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", AppCompatCheckBox.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Release the reference to the bound holder
        this.target = null;
    }
}
