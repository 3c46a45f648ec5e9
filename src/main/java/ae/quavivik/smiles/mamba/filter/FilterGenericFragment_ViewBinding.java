/*
 * Binds the fragment's four views after the base class bindings: each id is looked up in the
 * inflated layout and assigned to the matching field, failing with a message that names the field
 * when a view is missing or of the wrong type.
 */
package ae.quavivik.smiles.mamba.filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class FilterGenericFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FilterGenericFragment target;

    public FilterGenericFragment_ViewBinding(FilterGenericFragment target, View source) {
        super(target, source);
        this.target = target;

        target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recyclerview, "field 'filterRecyclerView'", RecyclerView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchEditText'", EditText.class);
        // Needs no cast, since viewTopBorder is a plain View.
        target.viewTopBorder = Utils.findRequiredView(source, R.id.view, "field 'viewTopBorder'");
        target.groupEmptyData = Utils.findRequiredViewAsType(source, R.id.group_empty_data, "field 'groupEmptyData'", Group.class);
    }
}
