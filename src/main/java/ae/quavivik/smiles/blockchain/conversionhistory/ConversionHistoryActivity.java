/*
 * Lists the user's points conversions page by page, filtered by one connected partner and ordered
 * by one of two sort codes. initUI starts at page 1 with sort "D", sets up the list and its
 * load-more hook, then asks the presenter only for the partner list. When that list arrives, its
 * first partner becomes the filter and the first page is requested. pageNo and shouldLoadMore are
 * shared by onRefresh, loadMore and the list success handler: a non-empty page advances pageNo and
 * allows more loading, while an empty page stops it. Choosing a sort or a filter resets to page 1
 * through onRefresh, and tapping an item opens ConversionDetailsActivity with that item.
 */
package ae.quavivik.smiles.blockchain.conversionhistory;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.conversionhistory.adapters.ConversionHistoryAdapter;
import ae.quavivik.smiles.blockchain.conversionhistory.component.DaggerConversionHistoryComponent;
import ae.quavivik.smiles.blockchain.conversionhistory.module.ConversionHistoryMvpModule;
import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionHistoryContract$View;
import ae.quavivik.smiles.blockchain.conversionhistory.mvp.ConversionHistoryPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.blockchain.ConnectedPartnersResponse;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryItem;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryListResponse;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.OnConversionHistoryItemSelectedListener;
import ae.quavivik.smiles.interfaces.OnFilterSelect;
import ae.quavivik.smiles.interfaces.OnSortSelect;
import ae.quavivik.smiles.offerslisting.SortByBottomFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

public class ConversionHistoryActivity extends BaseActivity implements ConversionHistoryContract$View, OnConversionHistoryItemSelectedListener, OnSortSelect, OnFilterSelect, OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A single sheet, built from the sort labels array, is reused for every sort tap.
     */
    private final SortByBottomFragment sortByBottomFragment = SortByBottomFragment.newInstance(R.array.transaction_history_sort_list);

    /**
     * Stays null until onLoadingFilterListSuccess builds it from the partner list.
     */
    private FilterBottomFragment filterBottomFragment;

    @Inject
    ConversionHistoryPresenter conversionHistoryPresenter;

    @BindView(R.id.conversion_history_recylcer_view)
    SuperRecyclerView conversionHistoryRecyclerView;

    private ConversionHistoryAdapter conversionHistoryAdapter;

    private ArrayList<LoyaltyProgram> filterList;

    /**
     * pageNo is the next page to request, and shouldLoadMore becomes true only after a page comes
     * back with items.
     */
    private int pageNo;
    private boolean shouldLoadMore;
    private String sortType;
    private LoyaltyProgram filterSelected;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion_history);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerConversionHistoryComponent.builder().conversionHistoryMvpModule(new ConversionHistoryMvpModule(this)).appComponent(appComponent).build().injectConversionHistoryActivity(this);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(getString(R.string.conversion_history));
        pageNo = 1;
        shouldLoadMore = false;
        sortType = "D";
        // Index 1 is the one selectSort maps to "D", so the sheet's highlighted row agrees with
        // the initial sortType.
        sortByBottomFragment.setSelectedIndex(1);
        conversionHistoryRecyclerView.addItemDecoration(new MarginDecoration(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        conversionHistoryRecyclerView.setLayoutManager(linearLayoutManager);
        conversionHistoryAdapter = new ConversionHistoryAdapter(this, new ArrayList<>(), this);
        conversionHistoryRecyclerView.setAdapter(conversionHistoryAdapter);
        // The library calls onMoreAsked when the list nears its end, with 1 as the threshold
        // passed here.
        conversionHistoryRecyclerView.setupMoreListener(this, 1);
        // Only the partner list is requested here; the first history page waits for it, because
        // the request needs a partner code.
        conversionHistoryPresenter.loadFilterList();
        // refreshLayout comes from BaseActivity and may be absent from this layout, hence the
        // check.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @OnClick(R.id.sort)
    void onSortClick() {
        // The isAdded check stops a second tap from showing a fragment that is already attached.
        if (!sortByBottomFragment.isAdded())
            sortByBottomFragment.show(getSupportFragmentManager(), sortByBottomFragment.getClass().getSimpleName());
    }

    @OnClick(R.id.filter)
    public void onFilterTextClick() {
        // The filter sheet exists only once the partner list has loaded
        if (filterBottomFragment != null && !filterBottomFragment.isAdded())
            filterBottomFragment.show(getSupportFragmentManager(), filterBottomFragment.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (conversionHistoryPresenter != null) {
            conversionHistoryPresenter.dispose();
        }
    }

    @Override
    public void onLoadingConversionHistoryListSuccess(ConversionHistoryListResponse conversionHistoryListResponse) {
        cancelSwipeRefresh();
        conversionHistoryRecyclerView.getMoreProgressView().setVisibility(View.GONE);
        conversionHistoryRecyclerView.getProgressView().setVisibility(View.GONE);
        // A null list is handled the same way as an empty one.
        if (conversionHistoryListResponse.getConversionHistoryList() == null || conversionHistoryListResponse.getConversionHistoryList().isEmpty()) {
            // Only an empty first page swaps in the empty view. An empty later page keeps the
            // items already shown and just stops paging.
            if (pageNo == 1) {
                conversionHistoryRecyclerView.getRecyclerView().setVisibility(View.GONE);
                conversionHistoryRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            }
            shouldLoadMore = false;
        } else {
            // Page 1 replaces the adapter data and later pages append. For example, a refresh sets
            // pageNo to 1, and ten returned items are set and move pageNo to 2. The next
            // onMoreAsked then requests page 2, and if that comes back empty, shouldLoadMore turns
            // false while pageNo stays 2.
            if (pageNo == 1)
                conversionHistoryAdapter.setData(conversionHistoryListResponse.getConversionHistoryList());
            else
                conversionHistoryAdapter.addAll(conversionHistoryListResponse.getConversionHistoryList());
            conversionHistoryRecyclerView.getRecyclerView().setVisibility(View.VISIBLE);
            conversionHistoryRecyclerView.getEmptyView().setVisibility(View.GONE);
            shouldLoadMore = true;
            pageNo++;
        }
    }

    @Override
    public void onLoadingConversionHistoryListFailure(String errorMessage) {
        cancelSwipeRefresh();
        // Paging state is left unchanged, so a later scroll or refresh asks for the same page
        // again.
        showErrorDialog(errorMessage);
    }

    @Override
    public void logOut() {

    }

    @Override
    public void selectConversionHistoryItem(ConversionHistoryItem conversionHistoryItem) {
        Intent intent = new Intent(this, ConversionDetailsActivity.class);
        // The key must match the one ConversionDetailsActivity reads, or the details screen falls
        // back to its ID-based path with no IDs.
        intent.putExtra("ConversionHistoryItemKey", conversionHistoryItem);
        startActivity(intent);

    }


    @Override
    public void onMoreAsked(int i, int i1, int i2) {
        loadMore();
    }

    private void loadMore() {
        // Runs before the check. When more pages are expected it only disables pull-to-refresh
        // during the page load; otherwise it re-enables pull-to-refresh and runs the base refresh
        // handling.
        loadSwipeRefresh();
        if (shouldLoadMore) {
            if (conversionHistoryRecyclerView != null)
                conversionHistoryRecyclerView.getMoreProgressView().setVisibility(View.VISIBLE);
            loadConversionHistoryList();
        } else {
            if (conversionHistoryRecyclerView != null)
                conversionHistoryRecyclerView.getMoreProgressView().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the activity directly with finish().
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void loadConversionHistoryList() {
        // Until the partner list arrives there is no filter; its success handler loads the list.
        if (filterSelected == null) {
            cancelSwipeRefresh();
            return;
        }
        // The request carries the next page number, the current sort code and the selected
        // partner's code.
        conversionHistoryPresenter.loadConversionHistoryList(pageNo, sortType, filterSelected.getPartnerCode());
    }

    @Override
    public void onLoadingFilterListSuccess(ConnectedPartnersResponse connectedPartnersResponse) {
        // The sheet is built from this same list, so an index the sheet reports in selectFilter
        // lines up with filterList.
        this.filterList = (ArrayList<LoyaltyProgram>) connectedPartnersResponse.getConnectedPartnersList();
        filterBottomFragment = FilterBottomFragment.newInstance(this.filterList);
        // The first partner is the default filter, and the following call loads the first page for
        // it.
        filterSelected = this.filterList.get(0);
        loadConversionHistoryList();

    }

    @Override
    public void selectSort(String title, int index) {
        if (sortByBottomFragment != null)
            sortByBottomFragment.dismissAllowingStateLoss();
        // Index 0 maps to "A" and index 1 to "D"; any other index keeps the previous code but
        // still reloads.
        switch (index) {
            case 0:
                sortType = "A";
                break;
            case 1:
                sortType = "D";
                break;
            default:
                break;
        }
        sortByBottomFragment.setSelectedIndex(index);
        // Reloading from page 1 makes the new order replace the list rather than append to it.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting before the load makes the success handler call setData instead of addAll, and
        // clearing shouldLoadMore lets loadSwipeRefresh keep pull-to-refresh enabled.
        pageNo = 1;
        shouldLoadMore = false;
        loadConversionHistoryList();
    }

    @Override
    public void loadSwipeRefresh() {
        // While more pages are expected, pull-to-refresh is disabled so a swipe cannot reset
        // pageNo in the middle of paging.
        if (shouldLoadMore) {
            if (refreshLayout != null)
                refreshLayout.setEnabled(false);
        } else {
            if (refreshLayout != null)
                refreshLayout.setEnabled(true);
            super.loadSwipeRefresh();
        }
    }


    @Override
    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void selectFilter(String name, int index) {
        if (filterBottomFragment != null)
            filterBottomFragment.dismissAllowingStateLoss();
        // The index comes from the filter sheet and is used directly on filterList, which is the
        // list that built the sheet.
        filterSelected = filterList.get(index);
        filterBottomFragment.setSelectedIndex(index);
        // A new partner reloads from page 1.
        onRefresh();
    }
}
