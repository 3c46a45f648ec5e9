/*
 * Shows a paged list of category search results, which are either restaurants or categories, and
 * opens the matching screen when one is tapped. A first list arrives through the fragment
 * arguments, but results are shown only once updateData receives a non-empty page. Later pages are
 * requested through the OnLoadSearchListener when the list scrolls near its end and are pushed in
 * through updateData. updateData counts pages in pageNo and decides whether further loading is
 * allowed.
 */
package ae.quavivik.smiles.mamba.search;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.core.models.mamba.searchrestaurant.RestaurantDetails;
import ae.quavivik.smiles.interfaces.OnFoodSearchResultClickListener;
import ae.quavivik.smiles.interfaces.OnLoadSearchListener;
import ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;
import ae.quavivik.smiles.mamba.search.adapters.SearchByCategoryMenuItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchByCategoryMenuFragment extends BaseFragment implements OnFoodSearchResultClickListener, OnMoreListener {

    @BindView(R.id.menu_recycler_view)
    SuperRecyclerView menuRecyclerView;

    @BindView(R.id.searchNotFoundLayout)
    LinearLayout searchNotFoundLayout;
    /**
     * Set to the negation of the flag passed to updateData; onMoreAsked asks for another page only
     * while it is true.
     */
    private boolean shouldLoadMore;
    private SearchByCategoryMenuItemAdapter adapter;
    private String fromTab;
    private List<RestaurantDetails> restaurantDetailsList;
    /**
     * Number of non-empty pages shown so far. At 0, the next non-empty update replaces the adapter
     * instead of appending.
     */
    private int pageNo;
    /**
     * Set only by newInstance and not saved in the arguments; onMoreAsked uses it to ask for the
     * next page.
     */
    private OnLoadSearchListener onLoadSearchListener;

    public static SearchByCategoryMenuFragment newInstance(String searchCriteria, List<RestaurantDetails> restaurantDetailsList, OnLoadSearchListener onLoadSearchListener) {

        SearchByCategoryMenuFragment searchByCategoryMenuFragment = new SearchByCategoryMenuFragment();

        Bundle args = new Bundle();
        // Copied into a new ArrayList because putParcelableArrayList accepts only an ArrayList; a
        // null list throws here.
        args.putParcelableArrayList("RESTAURANTS_LIST_KEY", new ArrayList<>(restaurantDetailsList));
        args.putString("FROM_TAB", searchCriteria);
        searchByCategoryMenuFragment.setArguments(args);
        searchByCategoryMenuFragment.onLoadSearchListener = onLoadSearchListener;

        return searchByCategoryMenuFragment;
    }

    private void initUI() {
        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            menuRecyclerView.setLayoutManager(linearLayoutManager);

            menuRecyclerView.getMoreProgressView().setVisibility(View.GONE);
            menuRecyclerView.getProgressView().setVisibility(View.GONE);
            // Pagination restarts whenever the view is created. The list read from the arguments
            // feeds isFirstPageEmpty but is not displayed until updateData supplies a page.
            pageNo = 0;
            shouldLoadMore = true;
            if (getArguments() != null) {
                fromTab = getArguments().getString("FROM_TAB");
                restaurantDetailsList = getArguments().getParcelableArrayList("RESTAURANTS_LIST_KEY");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_by_category_menu, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * True only before any non-empty page has been shown and while the held list is null or empty.
     */
    public boolean isFirstPageEmpty() {
        if (pageNo == 0 && (restaurantDetailsList == null || restaurantDetailsList.isEmpty())) {
            return true;
        }
        return false;
    }

    @Override
    public void onCusineClick(RestaurantDetails restaurantDetails) {
        hideKeyBoard();
        if (restaurantDetails.isRestaurentDetail()) {
            Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("RESTAURANT_ID", restaurantDetails.getFilterValue());
            intent.putExtra("extra_order_type", "DELIVERY");
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
            intent.putExtra("MAMBA_CLICK_SOURCE", restaurantDetails.getSourceClick());
            // All three restaurant-opening clicks use the same request code, 27402.
            startActivityForResult(intent, 27402);
        } else {
            ArrayList<Filters> selectedCategories = new ArrayList<>();
            selectedCategories.add(new Filters(restaurantDetails.getTitle(), restaurantDetails.getFilterKey(), restaurantDetails.getFilterValue()));
            Intent intentFilterdRestaurantActivity = new Intent(getActivity(), FilteredRestaurantListActivity.class);
            intentFilterdRestaurantActivity.putParcelableArrayListExtra("SELECTED_CATEGORIES_LIST", selectedCategories);
            intentFilterdRestaurantActivity.putExtra("extra_order_type", "DELIVERY");
            intentFilterdRestaurantActivity.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
            startActivity(intentFilterdRestaurantActivity);
        }
    }

    @Override
    public void onDeliveryClick(RestaurantDetails restaurantDetails) {
        hideKeyBoard();
        Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
        intent.putExtra("RESTAURANT_ID", restaurantDetails.getFilterValue());
        intent.putExtra("extra_order_type", "DELIVERY");
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        intent.putExtra("MAMBA_CLICK_SOURCE", restaurantDetails.getSourceClick());
        startActivityForResult(intent, 27402);
    }

    @Override
    public void onMoreAsked(int i, int i1, int i2) {
        if (shouldLoadMore) {
            if (menuRecyclerView != null) {
                menuRecyclerView.getMoreProgressView().setVisibility(View.VISIBLE);
            }
            onLoadSearchListener.loadSearch();
        } else {
            if (menuRecyclerView != null) {
                menuRecyclerView.getMoreProgressView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPickupClick(RestaurantDetails restaurantDetails) {
        hideKeyBoard();
        Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
        intent.putExtra("RESTAURANT_ID", restaurantDetails.getFilterValue());
        // Differs from onDeliveryClick only in the PICK_UP order type.
        intent.putExtra("extra_order_type", "PICK_UP");
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        intent.putExtra("MAMBA_CLICK_SOURCE", restaurantDetails.getSourceClick());
        startActivityForResult(intent, 27402);
    }

    /**
     * Starts over from page 0 and runs updateData with an empty list, which empties the held list
     * and hides the results. Passing true leaves shouldLoadMore false until a later update passes
     * false.
     */
    public void resetPaginationData() {
        pageNo = 0;
        shouldLoadMore = true;
        updateData(new ArrayList<>(), shouldLoadMore, false);
    }

    /**
     * Example: at pageNo 0, a call with 10 items creates a new adapter over that list, attaches
     * the more-listener and sets pageNo to 1. A later call with 10 more appends them and sets
     * pageNo to 2. An empty call at pageNo 2 only hides the footer spinner.
     */
    public void updateData(List<RestaurantDetails> restaurantDetails, boolean shouldLoadMore, boolean isHeaderGetRestaurantsContainsKey) {
        if (restaurantDetails != null && restaurantDetails.size() > 0) {
            if (pageNo == 0) {
                this.restaurantDetailsList = restaurantDetails;
                adapter = new SearchByCategoryMenuItemAdapter(getActivity(), this.restaurantDetailsList, this);
                menuRecyclerView.setAdapter(adapter);
                // Registers this fragment for onMoreAsked with a threshold of 1. This happens only
                // when a first page creates the adapter.
                menuRecyclerView.setupMoreListener(this, 1);
            } else {
                // The adapter holds this same list, so adding through it appends the page once.
                adapter.addAll(restaurantDetails);
            }
            menuRecyclerView.getRecyclerView().setVisibility(View.VISIBLE);
            menuRecyclerView.getEmptyView().setVisibility(View.GONE);
            pageNo++;
        } else {
            if (pageNo == 0) {
                this.restaurantDetailsList.clear();
                menuRecyclerView.getRecyclerView().setVisibility(View.GONE);
                // On an empty first page, the empty view shows only when
                // isHeaderGetRestaurantsContainsKey is true.
                menuRecyclerView.getEmptyView().setVisibility(isHeaderGetRestaurantsContainsKey ? View.VISIBLE : View.GONE);
            }
            menuRecyclerView.getMoreProgressView().setVisibility(View.GONE);
        }
        // Stored inverted: passing true stops further onMoreAsked loading, and passing false
        // allows it. This applies to empty and non-empty pages alike.
        this.shouldLoadMore = !shouldLoadMore;
    }
}
