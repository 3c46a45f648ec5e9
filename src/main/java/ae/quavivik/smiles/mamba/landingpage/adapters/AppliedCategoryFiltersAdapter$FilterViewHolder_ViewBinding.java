/*
 * Fills the applied-filter row holder's container, title and remove icon by id, and clears them in
 * unbind. The adapter hides the container for unnamed filters and puts its remove handler on the
 * icon.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppliedCategoryFiltersAdapter$FilterViewHolder_ViewBinding implements Unbinder {
    private AppliedCategoryFiltersAdapter.FilterViewHolder target;

    public AppliedCategoryFiltersAdapter$FilterViewHolder_ViewBinding(AppliedCategoryFiltersAdapter.FilterViewHolder target, View source) {
        this.target = target;

        // This reuses the filter_button id that the filter-button row uses, but resolves it in
        // this row's own layout.
        target.filterViewButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterViewButton'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imageViewRemove = Utils.findRequiredViewAsType(source, R.id.image_view_remove, "field 'imageViewRemove'", ImageView.class);
    }

    @Override
    public void unbind() {
        AppliedCategoryFiltersAdapter.FilterViewHolder target = this.target;
        // The first unbind nulls target, so later calls throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterViewButton = null;
        target.title = null;
        target.imageViewRemove = null;
    }
}
