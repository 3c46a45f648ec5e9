/*
 * Shows a three-tab filter screen for transaction history (accounts, recent activity, transaction
 * type), loads the options through the presenter and returns the user's choices as a result
 * intent. onCreate binds views, injects the presenter and sizes the fragments array in initUI,
 * then requests a load only if the launch intent names a tab. The success callback turns the
 * response into one fragment per tab, preselecting values carried by the launch intent, and only
 * then attaches the pager adapter. Apply reads each fragment's selection back out of the shared
 * fragments array and finishes with RESULT_OK, while Clear all resets the fragments in place.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersResponse;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionCategory;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionSubCategory;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionSubCategoryType;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionTypeFilter;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.FilterInterface;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.filter.adapters.CheckedItemsAdapter;
import ae.quavivik.smiles.mamba.filter.adapters.FiltersFragmentsPagerAdapter;
import ae.quavivik.smiles.transactions.di.component.DaggerTransactionFilterActivityComponent;
import ae.quavivik.smiles.transactions.di.module.TransactionFilterActivityMvpModule;
import ae.quavivik.smiles.transactions.mvp.TransactionFilterActivityContract;
import ae.quavivik.smiles.transactions.mvp.TransactionFiltersActivityPresenter;
import ae.quavivik.smiles.util.Util;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionHelper;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class TransactionsFilterActivity extends MambaBaseActivity implements TransactionFilterActivityContract.View, FilterInterface {

    @BindView(R.id.customize_text)
    TextView textViewCustomize;
    @BindView(R.id.categories_tabs)
    TabLayout tabLayout;
    @BindView(R.id.tab_view_pager)
    ViewPager tabsViewPager;
    @BindView(R.id.clear_all_button)
    Button clearAllButton;
    @BindView(R.id.apply_button)
    Button applyButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.motion_layout)
    MotionLayout motionLayout;
    @Inject
    TransactionFiltersActivityPresenter transactionFiltersActivityPresenter;
    /**
     * Tab titles, indexed the same as fragments: 0 accounts, 1 recent activity, 2 transaction
     * type.
     */
    private String[] filterTabsTitles;
    /**
     * Slots stay null until onGetTransactionHistoryFiltersSuccess fills them, so every reader
     * checks for null before casting.
     */
    private Fragment[] fragments;

    /**
     * Wraps all recent activities into one unnamed subcategory with id 0, so the single-selection
     * fragment shows a single flat list. Each type's id is its position: three recent activities
     * become types 0, 1 and 2 under that one entry.
     */
    private List<TransactionSubCategory> createRecentActivitiesSubcategoriesList(GetTransactionHistoryFiltersResponse response) {
        List<TransactionSubCategory> transactionSubCategories = new ArrayList<>();
        List<TransactionCategory> recentActivities = response.getRecentActivities();

        TransactionSubCategory transactionSubCategory = new TransactionSubCategory();
        transactionSubCategory.setSubCategoryName("");
        transactionSubCategory.setSubCategoryId(0);

        List<TransactionSubCategoryType> transactionSubCategoryTypes = new ArrayList<>(recentActivities.size());
        for (int i = 0; i < recentActivities.size(); i++) {
            TransactionCategory recentActivity = recentActivities.get(i);
            TransactionSubCategoryType transactionSubCategoryType = new TransactionSubCategoryType();
            transactionSubCategoryType.setSubCategoryTypeId(i);
            transactionSubCategoryType.setSubCategoryTypeName(recentActivity.getName());
            transactionSubCategoryType.setSubCategoryTypeValue(recentActivity.getValue());
            transactionSubCategoryTypes.add(transactionSubCategoryType);
        }
        transactionSubCategory.setSubCategoryTypes(transactionSubCategoryTypes);
        transactionSubCategories.add(transactionSubCategory);

        return transactionSubCategories;
    }

    // Also creates the transaction type filter fragment, preselecting the type and offer type passed in the intent.
    private List<TransactionSubCategory> createTransactionTypeSubcategoriesList(GetTransactionHistoryFiltersResponse response) {

        List<TransactionSubCategory> transactionSubCategories = new ArrayList<>();
        List<TransactionTypeFilter> filters = response.getTransactionTypes();
        int selectedTransactionTypeFilterIndex = -1;
        int selectedTransactionTypeIndex = -1;
        for (int i = 0; i < filters.size(); i++) {

            TransactionTypeFilter filter = filters.get(i);

            TransactionSubCategory subCategory = new TransactionSubCategory();
            subCategory.setSubCategoryName(filter.getTransactionTitle());
            subCategory.setSubCategoryValue(filter.getTransactionType());
            subCategory.setSubCategoryId(i);

            // Remembers the position of the type matching the launch intent; if several types
            // share that value the last one wins, and with no match the index stays -1.
            if (filter.getTransactionType().equals(getIntent().getStringExtra("TRANSACTION_TYPE_KEY"))) {
                selectedTransactionTypeFilterIndex = i;
            }

            // Sized to this type's filter list; each entry becomes a selectable option under the
            // type, with its position as its id.
            List<TransactionSubCategoryType> subCategoryTypes = new ArrayList<>(filter.getFilter().size());

            for (int j = 0; j < filter.getFilter().size(); j++) {
                TransactionSubCategoryType type = new TransactionSubCategoryType();
                type.setSubCategoryTypeId(j);
                type.setSubCategoryTypeName(filter.getFilter().get(j).getName());
                type.setSubCategoryTypeValue(filter.getFilter().get(j).getValue());
                subCategoryTypes.add(type);

                // The offer type is matched only inside the type already chosen, which works
                // because the type index is set above before this inner loop runs for the same i.
                // Example: types A and B, intent type B and intent offer x, with B's filters w and
                // x, give indexes 1 and 1.
                if (selectedTransactionTypeFilterIndex == i && filter.getFilter().get(j).getValue().equals(getIntent().getStringExtra("SELECTED_OFFER_TYPE_KEY"))) {
                    selectedTransactionTypeIndex = j;
                }

            }
            subCategory.setSubCategoryTypes(subCategoryTypes);
            transactionSubCategories.add(subCategory);
        }

        // Writes into fragments, so initUI must have sized the array first; both indexes are -1
        // when the intent named nothing that matched.
        fragments[2] = TransactionSingleSelectionFilterFragment.newInstance(transactionSubCategories, selectedTransactionTypeFilterIndex, selectedTransactionTypeIndex);

        return transactionSubCategories;
    }

    /**
     * Without SELECTED_TRANSACTION_TAB_KEY nothing is requested, so no fragments are built and the
     * pager never gets an adapter.
     */
    private void getInitData() {
        if (getIntent().hasExtra("SELECTED_TRANSACTION_TAB_KEY")) {
            transactionFiltersActivityPresenter.loadTransactionFilters(getIntent().getStringExtra("SELECTED_TRANSACTION_TAB_KEY"));
        }
    }

    /**
     * Looks only at the first subcategory, the single entry built by
     * createRecentActivitiesSubcategoriesList, and returns the position of the first type whose
     * value equals the selection. A null or unmatched selection gives -1.
     */
    private int getSelectedRecentActivityIndex(List<TransactionSubCategory> transactionSubCategories, String selectedSubCategoryValue) {
        List<TransactionSubCategoryType> subCategoryTypes = transactionSubCategories.get(0).getChildList();
        for (int i = 0; i < subCategoryTypes.size(); i++) {
            if (subCategoryTypes.get(i).getSubCategoryTypeValue().equals(selectedSubCategoryValue)) {
                return i;
            }
        }
        return -1;
    }

    private void initUI() {

        initToolBar();
        setNewBackArrow();
        // Titles and fragments are sized before getInitData because the load result writes into
        // fragments by these same indexes.
        filterTabsTitles = new String[3];
        filterTabsTitles[0] = getString(R.string.accounts);
        filterTabsTitles[1] = getString(R.string.recentActivity);
        filterTabsTitles[2] = getString(R.string.transaction_type);

        fragments = new Fragment[filterTabsTitles.length];

        // Runs last because it triggers the load whose success callback fills the fragments array.
        getInitData();

    }

    /**
     * Uses the same extra keys this activity reads from its launch intent, so a caller can pass
     * the result straight back in to preselect it next time. finish closes the screen right after
     * the result is set.
     */
    private void setResultBack(ArrayList<String> selectedLinkedAccounts, String selectedSubCategoryTypeValue, String selectedTransactionTypeFilterValue, String selectedTransactionTypeValue) {
        Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra("LINKED_ACCOUNTS_KEY", selectedLinkedAccounts);
        resultIntent.putExtra("RECENT_ACTIVITIES_KEY", selectedSubCategoryTypeValue);
        resultIntent.putExtra("TRANSACTION_TYPE_KEY", selectedTransactionTypeFilterValue);
        resultIntent.putExtra("SELECTED_OFFER_TYPE_KEY", selectedTransactionTypeValue);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void hideProgressDialog() {
        // GONE rather than INVISIBLE, so the bar stops taking up layout space.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void logOut() {
        super.logout();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history_filter);
        // Views must be bound before initUI and the motion listener below touch them.
        ButterKnife.bind(this);

        // The presenter is injected here, before setPersonalizationSource and initUI call into it;
        // moving those calls above this point would reach a null presenter.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerTransactionFilterActivityComponent.builder()
                .transactionFilterActivityMvpModule(new TransactionFilterActivityMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectTransactionFilterActivity(this);

        transactionFiltersActivityPresenter.setPersonalizationSource(personalizationSource);
        initUI();

        motionLayout.addTransitionListener(new MotionHelper(this) {

            final float min = 17f;
            final float max = 23f;

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                // The size comes from the 17 to 23 range and the current transition progress, in
                // TextView's default scaled-pixel unit.
                textViewCustomize.setTextSize(Util.getFontSizeBetweenRange(min, max, progress));
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // On completion the size snaps to the exact end value, since the last progress
                // callback may stop short of the ends; any other state id leaves the size
                // unchanged.
                switch (currentId) {
                    case R.id.collapsed: {
                        textViewCustomize.setTextSize(min);
                        break;
                    }
                    case R.id.expanded: {
                        textViewCustomize.setTextSize(max);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void onGetTransactionHistoryFiltersFailure(String errorMsg) {

    }

    @Override
    public void onGetTransactionHistoryFiltersSuccess(GetTransactionHistoryFiltersResponse response) {
        // The accounts tab gets the linked accounts from the launch intent as its preselection;
        // the recent activity tab gets the position of the intent's value, or -1.
        fragments[0] = TransactionLinkedAccountsFragment.newInstance(0, response.getAccounts(), getIntent().getStringArrayListExtra("LINKED_ACCOUNTS_KEY"));
        String selectedRecentActivityValue = getIntent().getStringExtra("RECENT_ACTIVITIES_KEY");
        List<TransactionSubCategory> transactionSubCategories = createRecentActivitiesSubcategoriesList(response);
        fragments[1] = TransactionSingleSelectionFilterFragment.newInstance(transactionSubCategories, getSelectedRecentActivityIndex(transactionSubCategories, selectedRecentActivityValue));
        // Fills fragments[2] as a side effect, so all three slots are set before the adapter below
        // reads the array.
        createTransactionTypeSubcategoriesList(response);

        FiltersFragmentsPagerAdapter filtersFragmentsPagerAdapter = new FiltersFragmentsPagerAdapter(getSupportFragmentManager(),
                this, fragments, filterTabsTitles);
        tabsViewPager.setAdapter(filtersFragmentsPagerAdapter);
        // The limit equals the page count, so the pages for every tab are kept rather than
        // destroyed while swiping, and apply can read each tab's selection.
        tabsViewPager.setOffscreenPageLimit(filtersFragmentsPagerAdapter.getCount());
        tabsViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(tabsViewPager);
    }

    @Override
    protected void onMambaRetryClick() {
        // Retry repeats the same guarded load, so it also does nothing when the intent has no tab
        // key.
        getInitData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar back arrow goes through the back dispatcher; the event is still passed
            // to super afterwards.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void reset() {

    }

    @OnClick(R.id.apply_button)
    void applyButtonClick() {

        ArrayList<String> selectedLinkedAccounts = null;
        TransactionSubCategoryType selectedRecentActivity = null;
        TransactionSubCategory selectedTransactionType = null;
        TransactionSubCategoryType selectedSubCategoryType = null;

        // fragments is sized in initUI, so this block runs whenever onCreate has completed; each
        // slot is still checked because slots fill only after a successful load.
        if (fragments != null) {

            if (fragments.length >= 1 && fragments[0] != null) {
                selectedLinkedAccounts = ((TransactionLinkedAccountsFragment) fragments[0]).getSelectedLinkedAccounts();
            }

            if (fragments.length >= 2 && fragments[1] != null) {
                selectedRecentActivity = ((TransactionSingleSelectionFilterFragment) fragments[1]).getSelectedSubCategoryType();
            }

            if (fragments.length >= 3 && fragments[2] != null) {
                selectedSubCategoryType = ((TransactionSingleSelectionFilterFragment) fragments[2]).getSelectedSubCategoryType();
                selectedTransactionType = ((TransactionSingleSelectionFilterFragment) fragments[2]).getSelectedSubCategory();
            }

            // The fallback used when the type tab yields no subcategory is the type from the
            // launch intent, or empty if there is none, so an earlier type choice survives an
            // untouched tab.
            String selectedTransactionTypeFilterValue = getIntent().getStringExtra("TRANSACTION_TYPE_KEY") != null ? getIntent().getStringExtra("TRANSACTION_TYPE_KEY") : "";

            // If the load never succeeded, the result carries null accounts, an empty recent
            // activity, the intent's type and an empty offer type. The offer type falls back to
            // empty, not to the intent value.
            setResultBack(selectedLinkedAccounts,
                    selectedRecentActivity == null ? "" : selectedRecentActivity.getSubCategoryTypeValue(),
                    selectedTransactionType != null ? selectedTransactionType.getSubCategoryValue() : selectedTransactionTypeFilterValue,
                    selectedSubCategoryType != null ? selectedSubCategoryType.getSubCategoryTypeValue() : "");
        }

    }

    @OnClick(R.id.clear_all_button)
    void clearAllButtonClick() {
        // Clears selections in place only; nothing is returned until apply is pressed. Null slots
        // are skipped because instanceof is false for null.
        if (fragments != null && fragments.length > 0) {

            for (Fragment fragment : fragments) {

                if (fragment instanceof TransactionLinkedAccountsFragment) {

                    CheckedItemsAdapter adapter = ((TransactionLinkedAccountsFragment) fragment).getAdapter();
                    ArrayList<Filters> selectedFiltersList = adapter.getSelectedFiltersList();

                    // Each selected filter is unmarked and the adapter is refreshed, so the
                    // accounts list redraws without the selections.
                    if (selectedFiltersList != null && selectedFiltersList.size() > 0) {
                        for (Filters filters : selectedFiltersList) {
                            filters.setSelected(false);
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else if (fragment instanceof TransactionSingleSelectionFilterFragment) {
                    ((TransactionSingleSelectionFilterFragment) fragment).resetSelectedIndexes();
                }
            }
        }
    }

    @Override
    public void selectFilter(SubCategory subCategory, SubCategoryType subCategoryType, int categoryIndex, int subCategoryIndex) {

    }

    @Override
    public void unSelectFilter(SubCategory subCategory, SubCategoryType subCategoryType, int categoryIndex, int subCategoryIndex) {

    }

    @Override
    public void applyFilter(List<SubCategory> subCategory, ArrayList<ArrayList<Integer>> selectedSubCategoryIndex) {

    }

    @Override
    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
