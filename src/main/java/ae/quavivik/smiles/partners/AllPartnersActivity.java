/*
 * Shows partners grouped by category. The presenter's category list becomes one tab and one
 * PartnersFragment per category in a ViewPager, with tab i, partnersFragments[i] and
 * categoryList.get(i) describing the same category. The toolbar search item opens a search sheet.
 * Sort, filter and reset choices from reusable bottom sheets are applied to the fragment of the
 * currently shown tab, which then clears its list and reloads from page 1. A filter request
 * records its tab in filterTabIndex, and the asynchronous response is shown only if that tab is
 * still current.
 */
package ae.quavivik.smiles.partners;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType;
import ae.quavivik.smiles.core.models.settings.getpartnercategories.GetPartnerCategoriesResponse;
import ae.quavivik.smiles.core.models.settings.getpartnercategories.PartnerCategory;
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.GetPartnerFiltersResponse;
import ae.quavivik.smiles.core.models.settings.getpartnerfilters.PartnerFilter;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.FilterInterface;
import ae.quavivik.smiles.interfaces.OnSortSelect;
import ae.quavivik.smiles.offerslisting.FilterBottomSheetDialogFragment;
import ae.quavivik.smiles.offerslisting.SortByBottomFragment;
import ae.quavivik.smiles.partners.adapters.PartnersPagerAdapter;
import ae.quavivik.smiles.partners.di.component.AllPartnersActivityComponent;
import ae.quavivik.smiles.partners.di.component.DaggerAllPartnersActivityComponent;
import ae.quavivik.smiles.partners.di.module.AllPartnersActivityMvpModule;
import ae.quavivik.smiles.partners.mvp.AllPartnersActivityContract$View;
import ae.quavivik.smiles.partners.mvp.AllPartnersActivityPresenter;
import ae.quavivik.smiles.search.PartnersSearchSheetDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllPartnersActivity extends BaseActivity implements AllPartnersActivityContract$View, OnSortSelect, FilterInterface {

    // Binding
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Assigned in fillCategories after the pager adapter is set; it is null until categories
     * arrive.
     */
    private TabLayout tabLayout;

    // Adapter and data
    private PartnersPagerAdapter pagerAdapter;
    /**
     * Index-aligned with categoryList and the tabs. It is null until categories load, which is why
     * the sort, filter and reset handlers check it first.
     */
    private PartnersFragment[] partnersFragments;
    private List<PartnerCategory> categoryList;
    // Tab index for which the last filter request was made
    private int filterTabIndex = -1;

    //Dagger
    @Inject
    AllPartnersActivityPresenter allPartnersActivityPresenter;
    AllPartnersActivityComponent allPartnersActivityComponent;

    // Search dialog
    private final PartnersSearchSheetDialog partnerSearchBottomSheetDialog;

    private final SortByBottomFragment sortByBottomFragment;
    private final FilterBottomSheetDialogFragment filterBottomFragment;

    /**
     * The sort sheet, filter sheet and search dialog are created once per activity and reused.
     * Each show call checks isAdded so a sheet that is already visible is not shown twice.
     */
    public AllPartnersActivity() {
        this.sortByBottomFragment = new SortByBottomFragment();
        this.filterBottomFragment = FilterBottomSheetDialogFragment.newInstance(true);
        this.partnerSearchBottomSheetDialog = new PartnersSearchSheetDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_partners);
        // inject
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // The presenter field stays null until this injection runs, so loadPartnerCategories below
        // must come after it.
        allPartnersActivityComponent = DaggerAllPartnersActivityComponent.builder()
                .allPartnersActivityMvpModule(new AllPartnersActivityMvpModule(this))
                .appComponent(appComponent)
                .build();
        allPartnersActivityComponent.injectAllPartnersActivity(this);

        // Binding must follow setContentView so the pager view exists; fillCategories later relies
        // on it.
        ButterKnife.bind(this);
        initUI();

        allPartnersActivityPresenter.loadPartnerCategories();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.explore_offers_by_brands);
    }

    @Override
    public void onGetPartnerCategoriesSuccess(GetPartnerCategoriesResponse getPartnerCategoriesResponse) {
        // A null or empty list leaves the screen without tabs and keeps categoryList null, so
        // later filter and sort clicks do nothing.
        if (getPartnerCategoriesResponse.getPartnerCategoryList() != null && !getPartnerCategoriesResponse.getPartnerCategoryList().isEmpty()) {
            categoryList = getPartnerCategoriesResponse.getPartnerCategoryList();
            fillCategories();
        }
    }

    @Override
    public void onGetPartnerCategoriesFailure(String message) {
        showErrorDialog(message);
    }

    private void fillCategories() {
        // Titles are taken in list order. For example, categories [Dining, Travel] give tabs 0 and
        // 1, backed by fragments built from the same two entries.
        String[] tabsText = new String[categoryList.size()];
        for (int i = 0; i < categoryList.size(); i++) {
            tabsText[i] = categoryList.get(i).getCategoryName();
        }
        partnersFragments = new PartnersFragment[tabsText.length];
        if (partnersFragments.length > 0) {
            for (int i = 0; i < partnersFragments.length; i++) {
                partnersFragments[i] = PartnersFragment.newInstance(categoryList.get(i));
            }
            pagerAdapter = new PartnersPagerAdapter(getSupportFragmentManager(),
                    this, partnersFragments, tabsText);
            // Sets the limit to the page count, for example 6 for 6 categories, so every page is
            // kept alive rather than only the default one neighbour on each side.
            pager.setOffscreenPageLimit(pagerAdapter.getCount());
            pager.setAdapter(pagerAdapter);

            tabLayout = findViewById(R.id.sliding_tabs);
            // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom tab
            // views below must be set after this call.
            tabLayout.setupWithViewPager(pager);
        }
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(pagerAdapter.getTabView(i));
                }
            }
        }
        if (pager != null && getIntent() != null) {
            // Opens on the tab passed as CURRENT_ITEM_KEY, defaulting to 0. ViewPager clamps an
            // out-of-range value; for example, 9 with 4 tabs selects tab 3.
            pager.setCurrentItem(getIntent().getIntExtra("CURRENT_ITEM_KEY", 0));
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to release its pending requests once the screen is gone.
        if (allPartnersActivityPresenter != null) {
            allPartnersActivityPresenter.dispose();
        }
    }

    @OnClick()
    public void onFilterClick() {
        if (categoryList != null && pager != null) {
            // The tab index is saved before the request so onGetPartnerFiltersSuccess reads the
            // category and selections from the tab that asked, not from whichever tab is shown
            // later.
            filterTabIndex = pager.getCurrentItem();
            allPartnersActivityPresenter.loadPartnerFilters(categoryList.get(filterTabIndex).getCategoryId());
        }
    }

    @OnClick
    void onSortClick() {
        if (partnersFragments != null) {
            // The sort sheet opens only when the current tab has more than one partner; with zero
            // or one, nothing happens. The sheet is preset to that tab's last chosen sort index.
            if (partnersFragments[pager.getCurrentItem()].getAllPartners().size() > 1) {
                sortByBottomFragment.setSelectedIndex(partnersFragments[pager.getCurrentItem()].getSelectedIndex());
                if (!sortByBottomFragment.isAdded()) {
                    sortByBottomFragment.show(getSupportFragmentManager(), sortByBottomFragment.getClass().getSimpleName());
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_search:
                // The search item is disabled for 1000 ms and then re-enabled on the main looper,
                // so quick repeated taps cannot queue several show calls.
                item.setEnabled(false);
                if (!partnerSearchBottomSheetDialog.isAdded()) {
                    partnerSearchBottomSheetDialog.show(getSupportFragmentManager(), partnerSearchBottomSheetDialog.getClass().getSimpleName());
                }
                Runnable runnable = () -> item.setEnabled(true);
                new Handler(Looper.getMainLooper()).postDelayed(runnable, 1000);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositive(Dialog dialog, View view, String tag) {
        super.onPositive(dialog, view, tag);
    }

    @Override
    public void onGetPartnerFiltersSuccess(GetPartnerFiltersResponse getPartnerFiltersResponse) {
        // The filter response can arrive after the activity is destroyed, and in that case it is
        // ignored instead of trying to show a sheet.
        if (isDestroyed())
            return;

        if (getPartnerFiltersResponse != null) {
            if (getPartnerFiltersResponse.getFilters() != null) {

                // All filters are packed into one SubCategory whose types carry each filter's id
                // and name. For example, filters (3, Cafes) and (7, Hotels) become one SubCategory
                // with two types.
                List<SubCategory> subCategories = new ArrayList<>();
                SubCategory subCategory;
                List<SubCategoryType> subCategoryTypeList;
                subCategory = new SubCategory();
                subCategoryTypeList = new ArrayList<>();
                SubCategoryType subCategoryType;
                for (PartnerFilter partnerFilter : getPartnerFiltersResponse.getFilters()) {
                    subCategoryType = new SubCategoryType();
                    subCategoryType.setSubCategoryTypeId(partnerFilter.getFilterId());
                    subCategoryType.setSubCategoryTypeName(partnerFilter.getFilterName());
                    subCategoryTypeList.add(subCategoryType);
                }
                subCategory.setSubCategoryTypes(subCategoryTypeList);
                subCategories.add(subCategory);

                // Category and selections are read from the tab that requested the filters. A
                // response for a tab that is no longer current is dropped.
                if (pager.getCurrentItem() != filterTabIndex)
                    return;
                filterBottomFragment.setSubCategories(subCategories);
                filterBottomFragment.setCategoryId(categoryList.get(filterTabIndex).getCategoryId());
                filterBottomFragment.setSelectedIds(partnersFragments[filterTabIndex].getSelectedIds());
                // Showing a fragment after the activity's state is saved throws
                // IllegalStateException. The exception is caught and logged, so the sheet simply
                // does not appear.
                try {
                    if (!filterBottomFragment.isAdded()) {
                        filterBottomFragment.show(getSupportFragmentManager(), filterBottomFragment.getClass().getSimpleName());
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onGetPartnerFiltersFailure(String message) {
        showErrorDialog(message);
    }


    @Override
    public void logOut() {
        // No-op: logout handling not implemented in this screen.
    }

    @Override
    public void selectSort(String sort, int selectedIndex) {
        // Dismissing with state loss allowed avoids an exception if the activity's state was
        // already saved.
        sortByBottomFragment.dismissAllowingStateLoss();
        // Indexes 0, 1 and 2 map to the Discounts, Vouchers and DealVouchers sort types. Any other
        // index keeps the fragment's previous sort type, but the index is still stored and the
        // list is reloaded.
        switch (selectedIndex) {
            case 0:
                //Discounts
                if (partnersFragments != null)
                    partnersFragments[pager.getCurrentItem()].setSortingType("Discounts");
                break;
            case 1:
                //Vouchers
                if (partnersFragments != null)
                    partnersFragments[pager.getCurrentItem()].setSortingType("Vouchers");
                break;
            case 2:
                //DealVouchers
                if (partnersFragments != null)
                    partnersFragments[pager.getCurrentItem()].setSortingType("DealVouchers");
                break;
        }
        // The index is saved so the sort sheet can preselect it next time. The list is then
        // emptied and paging restarts from page 1 before reloading.
        if (partnersFragments != null) {
            partnersFragments[pager.getCurrentItem()].setSelectedIndex(selectedIndex);
            partnersFragments[pager.getCurrentItem()].clearList();
            partnersFragments[pager.getCurrentItem()].setPageNo(1);
            partnersFragments[pager.getCurrentItem()].reSetShouldLoadMore();
            partnersFragments[pager.getCurrentItem()].loadPartnerList();
        }
    }

    @Override
    public void selectFilter(SubCategory subCategory, SubCategoryType subCategoryType, int mainPosition, int childPosition) {
        // Selection changes are passed to the filter sheet's inner fragment, which holds them
        // until applyFilter or reset.
        filterBottomFragment.getFilterFragment().selectFilter(subCategory, subCategoryType, mainPosition, childPosition);
    }

    @Override
    public void unSelectFilter(SubCategory subCategory, SubCategoryType subCategoryType, int mainPosition, int childPosition) {
        filterBottomFragment.getFilterFragment().unSelectFilter(subCategory, subCategoryType, mainPosition, childPosition);
    }

    @Override
    public void applyFilter(List<SubCategory> subCategories, ArrayList<ArrayList<Integer>> selectedIds) {
        if (filterBottomFragment != null) {
            filterBottomFragment.dismiss();
        }
        // Filters apply to the tab shown now, not to filterTabIndex. The chosen subcategories and
        // selected ids are stored on that fragment, and its list reloads from page 1.
        if (partnersFragments != null) {
            partnersFragments[pager.getCurrentItem()].setSubCategories(subCategories);
            partnersFragments[pager.getCurrentItem()].setSelectedIds(selectedIds);
            partnersFragments[pager.getCurrentItem()].clearList();
            partnersFragments[pager.getCurrentItem()].setPageNo(1);
            partnersFragments[pager.getCurrentItem()].reSetShouldLoadMore();
            partnersFragments[pager.getCurrentItem()].loadPartnerList();
        }
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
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
    public void reset() {
        if (filterBottomFragment != null) {
            filterBottomFragment.dismiss();
        }
        if (partnersFragments != null) {
            // Null subcategories and ids clear the current tab's filter before it reloads from
            // page 1.
            partnersFragments[pager.getCurrentItem()].setSubCategories(null);
            partnersFragments[pager.getCurrentItem()].setSelectedIds(null);
            partnersFragments[pager.getCurrentItem()].clearList();
            partnersFragments[pager.getCurrentItem()].setPageNo(1);
            partnersFragments[pager.getCurrentItem()].reSetShouldLoadMore();
            partnersFragments[pager.getCurrentItem()].loadPartnerList();
        }
    }
}
