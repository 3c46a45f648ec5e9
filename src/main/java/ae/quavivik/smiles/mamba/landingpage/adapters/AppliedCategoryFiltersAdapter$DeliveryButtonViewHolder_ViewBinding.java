/*
 * Fills the delivery-button row holder's sorting container and label by id, and clears both fields
 * again in unbind. A required id that is missing fails during construction, with a message naming
 * the field.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppliedCategoryFiltersAdapter$DeliveryButtonViewHolder_ViewBinding implements Unbinder {
    private AppliedCategoryFiltersAdapter.DeliveryButtonViewHolder target;

    public AppliedCategoryFiltersAdapter$DeliveryButtonViewHolder_ViewBinding(AppliedCategoryFiltersAdapter.DeliveryButtonViewHolder target, View source) {
        this.target = target;

        target.sortingButton = Utils.findRequiredViewAsType(source, R.id.sorting_button, "field 'sortingButton'", LinearLayout.class);
        target.textViewSortingButton = Utils.findRequiredViewAsType(source, R.id.sorting_button_, "field 'textViewSortingButton'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AppliedCategoryFiltersAdapter.DeliveryButtonViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortingButton = null;
        target.textViewSortingButton = null;
    }
}
