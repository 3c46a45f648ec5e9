/*
 * Shows the food-delivery filter screen: it requests the filter groups for an order type, builds
 * one tab and pager page per group, and returns the user's choices to the caller. The success
 * callback creates a price page for the group keyed cost and a checkbox page for every other
 * group, each told its index; pages report check counts back through onFilterStateChange, which
 * feeds the per-tab badges and checkStateCounter. Apply gathers selections from every page into a
 * result intent and finishes; Clear all resets every page and zeroes all badges.
 */
package ae.quavivik.smiles.mamba.filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.mamba.RestaurantsFilterModel;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersList;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.FoodFilterSelectionListener;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.filter.adapters.CheckedItemsAdapter;
import ae.quavivik.smiles.mamba.filter.adapters.FiltersFragmentsPagerAdapter;
import ae.quavivik.smiles.mamba.filter.di.component.DaggerFiltersOrderFoodActivityComponent;
import ae.quavivik.smiles.mamba.filter.di.module.FiltersOrderFoodActivityMvpModule;
import ae.quavivik.smiles.mamba.filter.mvp.FiltersOrderFoodActivityContract$View;
import ae.quavivik.smiles.mamba.filter.mvp.FiltersOrderFoodActivityPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public final class FiltersOrderFoodActivity extends MambaBaseActivity implements FiltersOrderFoodActivityContract$View, FoodFilterSelectionListener {
    @Inject
    FiltersOrderFoodActivityPresenter filtersOrderFoodActivityPresenter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tabs_view_pager)
    ViewPager tabsViewPager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.apply_button)
    Button applyButton;

    @BindView(R.id.clear_all_button)
    Button clearAllButton;

    /**
     * Checked count per tab index, kept so a tab's badge can be restored when it is unselected;
     * the indices match the pages' POSITION_KEY.
     */
    private final HashMap<Integer, Integer> checkStateCounter = new HashMap<>();

    /**
     * Replaced by the intent's extra_order_type when that extra is present.
     */
    private String orderType = "DELIVERY";

    private FiltersResponse filtersResponse;
    /**
     * One page per filter group, in tab order; stays null until filters load.
     */
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters_order_food);
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Builds the component with this activity as the view and fills the injected presenter
        // field, which must happen before the presenter is used below.
        DaggerFiltersOrderFoodActivityComponent.builder().
                filtersOrderFoodActivityMvpModule(new FiltersOrderFoodActivityMvpModule(this)).
                appComponent(appComponent).
                build().
                injectFiltersOrderFoodActivity(this);

        // Sets the presenter's personalization source before initUI starts the filter request.
        filtersOrderFoodActivityPresenter.setPersonalizationSource(personalizationSource);
        initUI();

        logFilterEvent();
    }

    private void initUI() {

        initToolBar();
        setNewBackArrow();
        getInitData();
    }

    @OnClick(R.id.apply_button)
    void applyButtonClick() {
        // Does nothing until filters have loaded into pages.
        if (fragments != null && fragments.length > 0) {

            ArrayList<RestaurantsFilterModel> filterModelArrayList =
                    new ArrayList<>();

            ArrayList<Filters> filtersSelected = new ArrayList<>();
            int appliedFiltersCount = 0;
            // Checkbox pages add every selected item, while the price page adds at most one filter
            // counting 1; two cuisines plus a price give a count of 3.
            for (Fragment fragment : fragments) {
                if (fragment instanceof FilterGenericFragment) {
                    FilterGenericFragment filterGenericFragment = (FilterGenericFragment) fragment;
                    CheckedItemsAdapter itemsAdapter = filterGenericFragment.getAdapter();
                    ArrayList<Filters> mFiltersSelected = itemsAdapter.getSelectedFiltersList();
                    if(mFiltersSelected!=null) {
                        filtersSelected.addAll(mFiltersSelected);
                        appliedFiltersCount += mFiltersSelected.size();
                    }
                }else if (fragment instanceof PriceFilterFragment) {
                    PriceFilterFragment filterGenericFragment = (PriceFilterFragment) fragment;
                    Filters mFiltersSelected = filterGenericFragment.getSelectedFilters();

                    if(mFiltersSelected!=null) {
                        filtersSelected.add(mFiltersSelected);
                        appliedFiltersCount += 1;
                    }
                }
            }
            // Delivers the result and finishes, so the screen closes here.
            setResultBack(filtersSelected, appliedFiltersCount);
            logFilterTypeEvent(filterModelArrayList);
        }
    }

    private void logFilterEvent() {
        Bundle params = new Bundle();
        logEvent("FoodDel_filters", params);
    }

    /**
     * Logs one event per model, naming it after the model's filter value.
     */
    private void logFilterTypeEvent(ArrayList<RestaurantsFilterModel> filterModelArrayList) {
        Bundle params = new Bundle();
        for (RestaurantsFilterModel mFilterModel : filterModelArrayList) {
            logEvent("FoodDel_filters_"+mFilterModel.getFilterValue(), params);
        }
    }

    /**
     * The list key matches the one getInitData reads, so a caller can pass this result back in as
     * the starting selection.
     */
    private void setResultBack(ArrayList<Filters> filtersSelected, int appliedFiltersCount) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("APPLIED_FILTERS_LIST_KEY", filtersSelected);
        intent.putExtra("APPLIED_FILTERS_COUNT", appliedFiltersCount);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.clear_all_button)
    void clearAllButtonClick() {
        // Unselects every chosen item on checkbox pages and resets the price page, then zeroes
        // each tab's recorded count and badge.
        if (fragments != null) {

            for (int index = 0; index < fragments.length; index++) {
                Fragment fragment = fragments[index];

                if (fragment instanceof FilterGenericFragment) {
                    FilterGenericFragment filterGenericFragment = (FilterGenericFragment) fragment;
                    CheckedItemsAdapter itemsAdapter = filterGenericFragment.getAdapter();
                    if (itemsAdapter != null) {
                        ArrayList<Filters> filtersSelected = itemsAdapter.getSelectedFiltersList();

                        if (filtersSelected != null && filtersSelected.size() > 0) {
                            for (Filters filters : filtersSelected) {
                                filters.setSelected(false);
                                itemsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (fragment instanceof PriceFilterFragment) {
                    PriceFilterFragment filterGenericFragment = (PriceFilterFragment) fragment;
                    filterGenericFragment.resetSelection();
                }
                // Runs for every page, so all badges are hidden and checkStateCounter holds 0 for
                // each index.
                onFilterStateChange(index, 0);
            }
        }
    }

    private void getInitData() {
        // Without an order type extra no request is made and orderType stays DELIVERY.
        if (getIntent().getStringExtra("extra_order_type") != null) {
            this.orderType = getIntent().getStringExtra("extra_order_type");
            filtersOrderFoodActivityPresenter.loadFiltersList(this.orderType, getIntent().getParcelableArrayListExtra("APPLIED_FILTERS_LIST_KEY"));
        }
    }

    @Override
    public void logOut() {
        // Disposes the presenter, when it was injected, before the base logout.
        if (filtersOrderFoodActivityPresenter != null)
            filtersOrderFoodActivityPresenter.dispose();
        super.logout();
    }

    @Override
    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void loadSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void cancelSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void onGetFiltersListSuccess(FiltersResponse filtersResponse) {
        this.filtersResponse = filtersResponse;
        // With no groups, no pages or tabs are built and fragments keeps its previous value.
        if (filtersResponse.getFilterLists() == null || filtersResponse.getFilterLists().isEmpty())
            return;

        String[] titles = new String[filtersResponse.getFilterLists().size()];

        int index = 0;
        for (FiltersList filtersList : filtersResponse.getFilterLists()) {
            titles[index++] = filtersList.getTitle();
        }

        fragments = new Fragment[filtersResponse.getFilterLists().size()];

        if (fragments.length > 0) {
            int fragmentIndex = 0;
            for (FiltersList mFiltersList : filtersResponse.getFilterLists()) {

                // The cost group gets the price page and any other group a checkbox page; each
                // receives its own index as its position and its title as fromTab.
                if("cost".equalsIgnoreCase(mFiltersList.getFilterKey()))
                    fragments[fragmentIndex] = PriceFilterFragment.newInstance(fragmentIndex, mFiltersList.getTitle(), mFiltersList.getFilters());
                else
                    fragments[fragmentIndex] = FilterGenericFragment.newInstance(fragmentIndex, mFiltersList.getTitle(), mFiltersList.getFilters());

                fragmentIndex++;
            }
        }
        FiltersFragmentsPagerAdapter adapter = new FiltersFragmentsPagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        this.tabsViewPager.setAdapter(adapter);
        // A limit equal to the page count makes the pager create and retain every page, not just
        // the neighbours of the current one.
        this.tabsViewPager.setOffscreenPageLimit(adapter.getCount());
        this.tabsViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        this.tabLayout.setupWithViewPager(tabsViewPager);

        // setupWithViewPager filled plain tabs from the adapter; they are replaced with tabs using
        // the custom layout that holds the count badge.
        tabLayout.removeAllTabs();
        this.tabLayout.addOnTabSelectedListener(tabChangeListener);
        int i = 0;
        for (FiltersList filtersList : filtersResponse.getFilterLists()) {
            TabLayout.Tab tab = tabLayout.newTab().setText(filtersList.getTitle()).setCustomView(R.layout.layout_filter_custom_tab);
            this.tabLayout.addTab(tab);

            // Example: selected counts [0, 2, 1] store {1: 2, 2: 1} and put badges 2 and 1 on the
            // second and third tabs.
            if (filtersList.getSelectedCount() > 0) {
                this.checkStateCounter.put(i, filtersList.getSelectedCount());
                TextView filterCountText = tab.getCustomView().findViewById(R.id.filters_count_text);

                // The first tab is the one on screen, so its badge stays hidden; its count is
                // still stored and shown once the tab is unselected.
                if (i != 0) {
                    filterCountText.setVisibility(View.VISIBLE);
                }
                filterCountText.setText(String.valueOf(filtersList.getSelectedCount()));
            }
            i++;
        }
    }

    @Override
    public void onGetFiltersListFailure(String message) {

    }

    @Override
    protected void onMambaRetryClick() {
        // Repeats the request built from the intent extras.
        getInitData();
    }

    /**
     * Hides the badge on the tab being viewed and, on leaving a tab, restores it from
     * checkStateCounter: shown with the count above zero, hidden at zero, untouched when the tab
     * has no entry.
     */
    private final TabLayout.OnTabSelectedListener tabChangeListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.filters_count_text).setVisibility(View.GONE);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (checkStateCounter.containsKey(tab.getPosition())) {
                int count = checkStateCounter.get(tab.getPosition());
                if (tab.getCustomView() == null)
                    return;

                TextView filterCountText = tab.getCustomView().findViewById(R.id.filters_count_text);
                filterCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                filterCountText.setText(String.valueOf(count));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void onFilterStateChange(int index, int checkCount) {
        // Recorded first, so the count is kept even when the tab or its custom view is missing and
        // the badge cannot be updated.
        checkStateCounter.put(index, checkCount);

        if (tabLayout.getTabAt(index) == null || tabLayout.getTabAt(index).getCustomView() == null)
            return;
        TextView filterCountText = tabLayout.getTabAt(index).getCustomView().findViewById(R.id.filters_count_text);

        // The badge is hidden for a zero count or for the tab on screen, otherwise shows the
        // count; checking 3 items on tab 2 while it is selected only records 3, which appears on
        // leaving it.
        if (checkCount == 0 || index == tabLayout.getSelectedTabPosition()) {
            filterCountText.setVisibility(View.GONE);
        } else {
            filterCountText.setVisibility(View.VISIBLE);
            filterCountText.setText(String.valueOf(checkCount));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is routed to the back dispatcher, and the base handling still
        // runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
