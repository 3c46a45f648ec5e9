/*
 * Connects the activity's layout to its fields and click methods after the base class binding has
 * run in super. The four view fields are filled by id, each lookup being required, so a missing id
 * fails while binding and does not leave a null field. Three click targets are kept in fields and
 * get debouncing listeners that call onAddNewLocationTextClick, onDetectCurrentLocationTextClick
 * and onSearchEditClick on the activity.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateUserLocationActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
    /**
     * The activity whose fields and methods are bound.
     */
    private UpdateUserLocationActivity target;

    /**
     * The three stored views are the click targets, one for each click method.
     */
    private View view7f0a009b;

    private View view7f0a0412;

    private View view7f0a0f01;

    public UpdateUserLocationActivity_ViewBinding(final UpdateUserLocationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The message names the field, so a failed lookup says which binding is missing.
        target.savedAddresses = Utils.findRequiredViewAsType(source, R.id.saved_addresses, "field 'savedAddresses'", TextView.class);
        target.addressesRecyclerView = Utils.findRequiredViewAsType(source, R.id.addresses_recycler_view, "field 'addressesRecyclerView'", RecyclerView.class);
        target.recentlyVisited = Utils.findRequiredViewAsType(source, R.id.recently_visited, "field 'recentlyVisited'", TextView.class);
        target.recentlyVisitedRecyclerView = Utils.findRequiredViewAsType(source, R.id.recently_visited_recycler_view, "field 'recentlyVisitedRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_new_location_text, "method 'onAddNewLocationTextClick'");
        this.view7f0a009b = view;
        // A debouncing listener drops taps that come too close together, so a quick double tap
        // does not start the add-address screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddNewLocationTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.detect_current_location_text, "method 'onDetectCurrentLocationTextClick'");
        this.view7f0a0412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDetectCurrentLocationTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_text, "method 'onSearchEditClick'");
        this.view7f0a0f01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The tapped view is passed on because onSearchEditClick disables it for a short
                // time.
                target.onSearchEditClick(clickedView);
            }
        });
    }
}
