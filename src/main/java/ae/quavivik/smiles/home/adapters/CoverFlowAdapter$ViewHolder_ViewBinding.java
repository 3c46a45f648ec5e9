package ae.quavivik.smiles.home.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CoverFlowAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CoverFlowAdapter$ViewHolder_ViewBinding(CoverFlowAdapter$ViewHolder target, View source) {
        // The lookup still runs first, so a missing or mistyped layout view throws here.
        LinearLayout layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        // The view holder has no field to receive the view, so binding always fails
        throw null;
    }

    /**
     * Nothing is ever bound, so there is nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
