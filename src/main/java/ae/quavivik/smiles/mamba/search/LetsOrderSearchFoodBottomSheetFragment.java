/*
 * Shows a bottom sheet with two wrapping lists laid out by FlexboxLayoutManager, one of food types
 * and one of cuisines, each filled from a fixed list of strings. onCreateView inflates the layout
 * and binds the two recycler views with ButterKnife before setting them up, so binding must come
 * first. onStart logs an analytics event each time the sheet starts.
 */
package ae.quavivik.smiles.mamba.search;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;
import ae.quavivik.smiles.mamba.search.adapters.LetsOrderItemsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class LetsOrderSearchFoodBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.food_type_recycler)
    RecyclerView foodTypeRecyclerView;

    @BindView(R.id.prefered_cuisine_recycler)
    RecyclerView preferedCuisineRecyclerView;

    /**
     * Both lists get the same setup: fixed size, an item decoration built from dimension x_6, a
     * FlexboxLayoutManager so items wrap across rows, and an adapter over the fixed data. Nothing
     * is set up when the fragment has no activity.
     */
    private void initUI() {
        if (getActivity() != null) {
            foodTypeRecyclerView.setHasFixedSize(true);
            foodTypeRecyclerView.addItemDecoration(new DynamicMarginDecoration(getActivity(),
                    R.dimen.x_6));
            FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(getActivity());
            foodTypeRecyclerView.setLayoutManager(flexboxLayoutManager1);

            preferedCuisineRecyclerView.setHasFixedSize(true);
            preferedCuisineRecyclerView.addItemDecoration(new DynamicMarginDecoration(getActivity(),
                    R.dimen.x_6));
            FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(getActivity());
            preferedCuisineRecyclerView.setLayoutManager(flexboxLayoutManager2);

            // Each adapter gets its own freshly built list from its loader, so the two lists share
            // no data.
            LetsOrderItemsAdapter letsOrderFoodTypeItemsAdapter = new LetsOrderItemsAdapter(getActivity(), loadFoodTypeData(), position -> {//TODO add onclick functionality to populate home screen based on user selection}
            });
            foodTypeRecyclerView.setAdapter(letsOrderFoodTypeItemsAdapter);

            LetsOrderItemsAdapter letsOrderCuisineItemsAdapter = new LetsOrderItemsAdapter(getActivity(), loadPreferedCuisineData(), position -> {//TODO add onclick functionality to populate home screen based on user selection}
            });
            preferedCuisineRecyclerView.setAdapter(letsOrderCuisineItemsAdapter);
        }
    }

    /**
     * Returns a new list on each call. Each explicit index equals the list's size at that step, so
     * the items append and display in the order shown.
     */
    private ArrayList<String> loadFoodTypeData() {
        ArrayList<String> foodTypes = new ArrayList<>();
        foodTypes.add(0, "Sweet");
        foodTypes.add(1, "Healthy");
        foodTypes.add(2, "Cold");
        foodTypes.add(3, "Hot");
        foodTypes.add(4, "Experimental");
        foodTypes.add(5, "Unseasoned");
        foodTypes.add(6, "Spicy");
        return foodTypes;
    }

    /**
     * Same pattern as loadFoodTypeData, with nine cuisine names in display order.
     */
    private ArrayList<String> loadPreferedCuisineData() {
        ArrayList<String> foodTypes = new ArrayList<>();
        foodTypes.add(0, "African");
        foodTypes.add(1, "British");
        foodTypes.add(2, "Indian");
        foodTypes.add(3, "Italian");
        foodTypes.add(4, "Lebanese");
        foodTypes.add(5, "Mediterranean");
        foodTypes.add(6, "Mexican");
        foodTypes.add(7, "Portuguese");
        foodTypes.add(8, "Thai");
        return foodTypes;
    }

    /**
     * Logs the event with an empty bundle through the host activity, which must be a BaseActivity
     * or the cast throws ClassCastException.
     */
    private void logLetUsHelpEvent() {
        Bundle bundle = new Bundle();
        ((BaseActivity) getActivity()).logEvent("FoodDel_filters_letushelp", bundle);
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_lets_order_search_food, container,
                false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the event is logged again each time the sheet returns to the
        // foreground, not just once per creation.
        logLetUsHelpEvent();
    }

}
