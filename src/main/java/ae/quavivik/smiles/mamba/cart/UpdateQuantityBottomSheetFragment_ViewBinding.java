/*
 * Links the quantity sheet's list view and its Done and Add New views to the fragment's fields by
 * id, with ButterKnife's Utils throwing if a view is missing or of the wrong type.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Attaches no click listeners, because the fragment sets its own in initUI; unbind therefore only
 * has to clear the three fields.
 */
public class UpdateQuantityBottomSheetFragment_ViewBinding implements Unbinder {
    private UpdateQuantityBottomSheetFragment target;

    @UiThread
    public UpdateQuantityBottomSheetFragment_ViewBinding(UpdateQuantityBottomSheetFragment target, View source) {
        this.target = target;

        target.rv_items = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rv_items'", RecyclerView.class);
        target.done_button = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'done_button'", TextView.class);
        target.add_new_button = Utils.findRequiredViewAsType(source, R.id.add_new_button, "field 'add_new_button'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateQuantityBottomSheetFragment target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_items = null;
        target.done_button = null;
        target.add_new_button = null;
    }
}
