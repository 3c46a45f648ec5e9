/*
 * Binds the filtered restaurant list screen's views by id: the coordinator and motion layouts, an
 * overlay, the restaurant count text, the restaurant list and the category filter list. It also
 * wires the location text and the search box to click handlers. Each lookup throws if its id is
 * missing, or for typed fields if the view has a different class, with the quoted name in the
 * message.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class FilteredRestaurantListActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
    private FilteredRestaurantListActivity target;

    private View userLocationView;
    private View searchTextView;

    public FilteredRestaurantListActivity_ViewBinding(final FilteredRestaurantListActivity target, View source) {
        // The superclass binds the base activity's views before this class binds the ones specific
        // to this screen.
        super(target, source);
        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_layout, "field 'motionLayout'", MotionLayout.class);
        // Bound as a plain View, so only its presence is checked, not its class.
        target.overlayView = Utils.findRequiredView(source, R.id.overlay_view, "field 'overlayView'");
        // A single lookup feeds both the TextView field and the click listener for the location
        // text.
        View view = Utils.findRequiredView(source, R.id.user_location, "field 'userLocation' and method 'onUserLocationTextClick'");
        target.userLocation = Utils.castView(view, R.id.user_location, "field 'userLocation'", TextView.class);
        userLocationView = view;
        // The stored field and the local view are the same object, so the listener goes on the
        // view just bound.
        this.userLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserLocationTextClick();
            }
        });
        target.restaurantsCountText = Utils.findRequiredViewAsType(source, R.id.restaurants_count_text, "field 'restaurantsCountText'", TextView.class);
        // The restaurant list must be a SuperRecyclerView and the category filters a plain
        // RecyclerView; a different class in the layout makes the cast throw.
        target.restaurantsRecycler = Utils.findRequiredViewAsType(source, R.id.restaurants_recycler, "field 'restaurantsRecycler'", SuperRecyclerView.class);
        target.recyclerviewCategoryFilters = Utils.findRequiredViewAsType(source, R.id.recyclerview_category_filters, "field 'recyclerviewCategoryFilters'", RecyclerView.class);

        // The search box is needed only for its click handler, so no field on the activity is
        // assigned for it.
        view = Utils.findRequiredView(source, R.id.search_text, "method 'onSearchTextClick'");
        searchTextView = view;
        this.searchTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchTextClick();
            }
        });
    }
}
