/*
 * Runs the food search screen, where text typed into the search field is sent to a presenter and
 * the results are shown under three tabs: restaurants, cuisines and dishes. The tabs and pager
 * stay hidden until the text is longer than two characters. At that point every tab fragment's
 * pagination is reset and only the selected tab is searched. Other tabs load on their own when
 * they are selected with an empty first page. The selected tab is recorded when each request is
 * sent, and `onSearchSuccess` routes the response to that tab's fragment. `onCreate` must bind
 * views and inject the presenter before `initUI`, because the text watcher and page listener use
 * them.
 */
package ae.quavivik.smiles.mamba.search;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.addressbook.ui.UpdateUserLocationActivityV2;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.searchrestaurant.SearchRestaurantResponse;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnLoadSearchListener;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.filter.adapters.FiltersFragmentsPagerAdapter;
import ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity;
import ae.quavivik.smiles.mamba.search.di.component.DaggerSearchOrderFoodByCategoryActivityComponent;
import ae.quavivik.smiles.mamba.search.di.module.SearchOrderFoodByCategoryActivityMvpModule;
import ae.quavivik.smiles.mamba.search.mvp.SearchOrderFoodByCategoryActivityContract$View;
import ae.quavivik.smiles.mamba.search.mvp.SearchOrderFoodByCategoryActivityPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SearchOrderFoodByCategoryActivity extends MambaBaseActivity implements SearchOrderFoodByCategoryActivityContract$View,
        OnLoadSearchListener {

    @BindView(R.id.user_location)
    TextView userLocation;
    @BindView(R.id.categories_tabs)
    TabLayout tabLayout;
    @BindView(R.id.tab_view_pager)
    ViewPager tabsViewPager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.search_text)
    ClearableEditText searchText;
    /**
     * One fragment per tab, in tab order: 0 restaurants, 1 cuisines, 2 dishes. The array is filled
     * in `initUI` before the watcher can fire, and both the watcher and the page listener iterate
     * or index it.
     */
    private SearchByCategoryMenuFragment[] fragments;
    /**
     * Holds the tab index at the moment `loadSearch` sent its request. A response therefore
     * reaches the tab that asked for it, even if the user has switched tabs since.
     */
    private int searchTabPosition;
    private final TextWatcher searchValueWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A search only starts at more than two characters: "piz" (3) searches, while "pi" (2)
            // hides the results. Every fragment's pagination is reset so that each tab starts the
            // new query at its first page. Only the selected tab is requested here.
            if (s.length() > 2) {
                for (SearchByCategoryMenuFragment searchByCategoryMenuFragment : fragments)
                    searchByCategoryMenuFragment.resetPaginationData();
                loadSearch();
            } else {
                // Hiding the views leaves each fragment's old data in place.
                tabLayout.setVisibility(View.GONE);
                tabsViewPager.setVisibility(View.GONE);
            }
        }
    };
    @Inject
    SearchOrderFoodByCategoryActivityPresenter searchOrderFoodByCategoryActivityPresenter;

    private void initUI() {
        initToolBar();
        setNewBackArrow();
        disableSwipeRefresh();
        // The watcher is attached before the field takes focus and the keyboard opens, so the
        // first keystroke is already watched.
        searchText.addTextChangedListener(searchValueWatcher);
        searchText.requestFocus();
        showKeyboard(searchText);
        // The tabs stay hidden until the first successful response makes them visible.
        tabLayout.setVisibility(View.GONE);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.search_tab_restaurants));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.search_tab_cuisines));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.search_tab_dishes));
        // Both arrays are sized from the three tabs just added, so the branches below cover every
        // index.
        String[] tabNames = new String[tabLayout.getTabCount()];
        fragments = new SearchByCategoryMenuFragment[tabLayout.getTabCount()];
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == 0) {
                tabNames[i] = getString(R.string.search_tab_restaurants);
                fragments[i] = SearchByCategoryMenuFragment.newInstance(tabNames[i], new ArrayList<>(), this);
            } else if (i == 1) {
                tabNames[i] = getString(R.string.search_tab_cuisines);
                fragments[i] = SearchByCategoryMenuFragment.newInstance(tabNames[i], new ArrayList<>(), this);
            } else if (i == 2) {
                tabNames[i] = getString(R.string.search_tab_dishes);
                fragments[i] = SearchByCategoryMenuFragment.newInstance(tabNames[i], new ArrayList<>(), this);
            }
        }
        FiltersFragmentsPagerAdapter adapter = new FiltersFragmentsPagerAdapter(getSupportFragmentManager(), this, fragments, tabNames);
        tabsViewPager.setAdapter(adapter);
        // Keeping every page offscreen-alive preserves each fragment's results and page number
        // across tab switches. It also lets `isFirstPageEmpty` reflect earlier loads.
        tabsViewPager.setOffscreenPageLimit(adapter.getCount());
        // The superclass keeps the tab indicator in step with swipes. A new request is sent only
        // when the newly shown fragment has no first page yet.
        tabsViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (fragments[position].isFirstPageEmpty())
                    loadSearch();
            }
        });
        // Tab titles are taken from the adapter, which was given the same `tabNames`.
        tabLayout.setupWithViewPager(tabsViewPager);
    }

    @Override
    public void logOut() {
        // The presenter field is set only by injection in `onCreate`, so it is checked for null
        // before being disposed.
        if (searchOrderFoodByCategoryActivityPresenter != null)
            searchOrderFoodByCategoryActivityPresenter.dispose();
        super.logout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order_food_by_category);
        ButterKnife.bind(this);
        // Injection fills `searchOrderFoodByCategoryActivityPresenter`. It has to happen before
        // the presenter is used on the next lines and in `initUI`.
        AppComponent component = AppControlKt.appControl(this).getAppComponent();
        DaggerSearchOrderFoodByCategoryActivityComponent.builder().searchOrderFoodByCategoryActivityMvpModule(new SearchOrderFoodByCategoryActivityMvpModule(this))
                .appComponent(component).build().injectSearchOrderFoodByCategoryActivity(this);
        searchOrderFoodByCategoryActivityPresenter.setPersonalizationSource(personalizationSource);
        guidelineTop.setGuidelinePercent(0.05f);
        initUI();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.order_food_landing_page_menu, menu);
        return true;
    }

    @Override
    protected void onMambaRetryClick() {
        // Retry repeats the search with the current text, the selected tab and that fragment's
        // page number.
        loadSearch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_shopping_cart:
                // The cart action opens order history and passes the same personalization source
                // extra that the location screen receives.
                Intent intent = new Intent(this, OrderHistoryActivity.class);
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                startActivity(intent);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        // The superclass is still called for both handled items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem shoppingCartItem = menu.findItem(R.id.action_shopping_cart);
        // Despite its name, `tutorialDone` holds the guest-mode flag, and guest users do not see
        // the cart item.
        Boolean tutorialDone = SharedPreferencesManager.getInstance().isUserSelectedGuestMode();
        if (tutorialDone) {
            shoppingCartItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location is reread on every resume, so a change made on the location screen appears
        // on return. An empty or missing location falls back to the prompt text.
        if (!StringUtils.isEmpty(SharedPreferencesManager.getInstance().getLocation())) {
            userLocation.setText(SharedPreferencesManager.getInstance().getLocation());
        } else {
            userLocation.setText(R.string.set_location);
        }
    }

    @Override
    public void onSearchFailure(String message) {

    }

    @Override
    public void onSearchSuccess(SearchRestaurantResponse body) {
        // Length is checked again because the text may have dropped to two characters or fewer
        // while the request was pending. In that case the results are not applied and the tabs are
        // hidden.
        if (searchText.getText().length() > 2) {
            // Results go to the tab the search was sent for, picked by the same index
            // order as initUI.
            int currentTabPosition = searchTabPosition;
            // The response field is picked by the recorded index, in the same order as `initUI`.
            // The `true` flag is passed for every tab.
            if (currentTabPosition == 0)
                fragments[currentTabPosition].updateData(body.getSearch().getRestaurants(), body.isLastPageReached(), true);
            else if (currentTabPosition == 1)
                fragments[currentTabPosition].updateData(body.getSearch().getCuisine(), body.isLastPageReached(), true);
            else if (currentTabPosition == 2)
                fragments[currentTabPosition].updateData(body.getSearch().getDishes(), body.isLastPageReached(), true);
            tabLayout.setVisibility(View.VISIBLE);
            tabsViewPager.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            tabsViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the location editor, carrying the personalization source.
     */
    @OnClick(R.id.user_location)
    void onUserLocationTextClick() {
        Intent intent = new Intent(SearchOrderFoodByCategoryActivity.this, UpdateUserLocationActivityV2.class);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivity(intent);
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
    public void loadSearch() {
        // The tab position is recorded before the request so that `onSearchSuccess` routes the
        // reply correctly. The page number comes from that tab's fragment, which the watcher may
        // have just reset.
        if (searchText.getText() != null) {
            searchTabPosition = tabLayout.getSelectedTabPosition();
            searchOrderFoodByCategoryActivityPresenter.loadSearch(searchText.getText().toString(), getSelectedTabCategoryType(), fragments[searchTabPosition].getPageNo());
        }
    }

    @Override
    public void loadSwipeRefresh() {
        // Swipe refresh is disabled on this screen.
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        // Swipe refresh is disabled on this screen.
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        super.disableSwipeRefresh();
    }

    /**
     * Maps the selected tab to the category string sent to the presenter. Any other position, such
     * as -1 when no tab is selected, yields null.
     */
    private String getSelectedTabCategoryType() {
        if (tabLayout.getSelectedTabPosition() == 0)
            return "restaurants";
        else if (tabLayout.getSelectedTabPosition() == 1)
            return "cuisine";
        else if (tabLayout.getSelectedTabPosition() == 2)
            return "dish";
        return null;
    }

}
