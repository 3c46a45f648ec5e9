/*
 * Fills the filter-button row holder's button, count badge layout, count text and filter icon by
 * id, and clears each of them in unbind. The adapter toggles the badge and the icon against each
 * other, so both must resolve.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppliedCategoryFiltersAdapter$FilterButtonViewHolder_ViewBinding implements Unbinder {
    private AppliedCategoryFiltersAdapter.FilterButtonViewHolder target;

    public AppliedCategoryFiltersAdapter$FilterButtonViewHolder_ViewBinding(AppliedCategoryFiltersAdapter.FilterButtonViewHolder target, View source) {
        this.target = target;

        // Each lookup checks the type as well as the id, so a layout view of another class fails
        // here and not later in the adapter.
        target.filterButton = Utils.findRequiredViewAsType(source, R.id.filter_button, "field 'filterButton'", LinearLayout.class);
        target.filtersCountLayout = Utils.findRequiredViewAsType(source, R.id.filters_count_layout, "field 'filtersCountLayout'", RelativeLayout.class);
        target.filtersCountText = Utils.findRequiredViewAsType(source, R.id.filters_count_text, "field 'filtersCountText'", AppCompatTextView.class);
        target.filtersImageview = Utils.findRequiredViewAsType(source, R.id.filters_imageview, "field 'filtersImageview'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        AppliedCategoryFiltersAdapter.FilterButtonViewHolder target = this.target;
        // target is cleared before the fields, so only the first unbind reaches them and any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterButton = null;
        target.filtersCountLayout = null;
        target.filtersCountText = null;
        target.filtersImageview = null;
    }
}
