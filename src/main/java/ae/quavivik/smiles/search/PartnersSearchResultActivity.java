/*
 * Shows the partners that match a search keyword from the launching intent and lets the user
 * reorder them. onCreate binds the views, builds the Dagger component that injects the presenter,
 * and sets up the list. It then clears the list and hands a search request to the presenter.
 * Results come back through onSearchForPartnersSuccess or onSearchForPartnersFailure. Sorting
 * later reorders the held partner list in place and attaches a fresh adapter. The swipe-refresh
 * and load-more hooks only hide their indicators and never fetch again.
 */
package ae.quavivik.smiles.search;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.PartnerModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.OnSortSelect;
import ae.quavivik.smiles.offerslisting.SortByBottomFragment;
import ae.quavivik.smiles.partners.adapters.AllPartnersAdapter;
import ae.quavivik.smiles.search.di.component.DaggerPartnersSearchResultComponent;
import ae.quavivik.smiles.search.di.module.PartnersSearchResultMvpModule;
import ae.quavivik.smiles.search.mvp.PartnersSearchResultContract$View;
import ae.quavivik.smiles.search.mvp.PartnersSearchResultPresenter;
import ae.quavivik.smiles.util.Util;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PartnersSearchResultActivity extends BaseActivity implements PartnersSearchResultContract$View, OnMoreListener, SwipeRefreshLayout.OnRefreshListener, OnSortSelect {
    @BindView(R.id.ll_containerLayout)
    LinearLayout ll_containerLayout;
    @BindView(R.id.sortLayout)
    LinearLayout sortLayout;
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.partnersRecycler)
    SuperRecyclerView partnersRecycler;
    @BindView(R.id.noResultText)
    TextView noResultText;
    private AllPartnersAdapter partnersAdapter;
    /**
     * Created once per activity with the partner sort options; the same instance is shown each
     * time, so its selected index can be restored.
     */
    private final SortByBottomFragment sortByBottomFragment = SortByBottomFragment.newInstance(R.array.partnerSortArray);
    /**
     * Stays -1 until the user picks a sort; it is passed back to the bottom sheet so the sheet can
     * mark the current choice.
     */
    private int selectedIndex;
    /**
     * On success this is replaced by the response's own list, so sorting changes that list
     * directly.
     */
    private List<PartnerModel> partnerModels = new ArrayList<>();
    /**
     * Stays empty only when the intent has no extras at all; extras without this key set it to
     * null.
     */
    private String searchKeyWord = "";

    @Inject
    PartnersSearchResultPresenter partnersSearchResultPresenter;

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // There is no paging: the load-more spinner is hidden and nothing more is requested.
        partnersRecycler.getMoreProgressView().setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does not reload; it only stops the indicator.
        cancelSwipeRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_partners_result);
        if (getIntent().getExtras() != null)
            searchKeyWord = getIntent().getExtras().getString("PARTNER_SEARCH_KEYWORD");
        // Views must be bound before initUI runs, and injection must finish before prepareScreen,
        // which calls the presenter.
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerPartnersSearchResultComponent
                .builder()
                .partnersSearchResultMvpModule(new PartnersSearchResultMvpModule(this))
                .appComponent(appComponent).build()
                .injectPartnersSearchResultActivity(this);
        initUI();
        prepareScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (partnersSearchResultPresenter != null)
            partnersSearchResultPresenter.dispose();
    }


    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    private void clearList() {
        partnerModels.clear();
        // A new adapter over the emptied list is attached, so the recycler shows nothing until the
        // search returns.
        partnersAdapter = new AllPartnersAdapter(partnerModels, this);
        partnersAdapter.notifyDataSetChanged();
        partnersRecycler.setAdapter(partnersAdapter);
    }

    private void initUI() {
        selectedIndex = -1;
        initToolBar();
        setToolBarTitle(searchKeyWord);
        noResultText.setText(R.string.no_search_found);
        partnersRecycler.addItemDecoration(new MarginDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        partnersRecycler.setLayoutManager(layoutManager);
        // refreshLayout comes from the base activity and may be null here, hence the check.
        if (refreshLayout != null)
            refreshLayout.setOnRefreshListener(this);
        // The recycler's own progress view is hidden, so loading shows only through the
        // swipe-refresh indicator.
        partnersRecycler.getProgressView().setVisibility(View.GONE);
    }

    @Override
    public void logOut() {
    }

    private void prepareScreen() {
        clearList();
        searchForPartners();
    }

    private void searchForPartners() {
        GetPartnerRequest requestBody = new GetPartnerRequest();
        requestBody.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        requestBody.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // Empty stored coordinates are sent as null rather than as empty strings.
        requestBody.setLongitude(SharedPreferencesManager.getInstance().getLongitude().isEmpty() ? null : SharedPreferencesManager.getInstance().getLongitude());
        requestBody.setLatitude(SharedPreferencesManager.getInstance().getLatitude().isEmpty() ? null : SharedPreferencesManager.getInstance().getLatitude());
        requestBody.setKeyword(searchKeyWord);
        partnersSearchResultPresenter.searchForPartners(requestBody);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void loadSwipeRefresh() {
        // The keyboard and the empty-results view are hidden before the indicator appears, so an
        // earlier no-result message does not stay visible during loading.
        hideKeyBoard();
        partnersRecycler.getEmptyView().setVisibility(View.GONE);
        super.loadSwipeRefresh();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void onSearchForPartnersSuccess(GetPartnerResponse response) {
        ll_containerLayout.setVisibility(View.VISIBLE);
        // Only a non-null response with a non-empty partner list fills the list; anything else
        // shows the empty view and hides sorting.
        if (response != null && response.getPartners() != null && !response.getPartners().isEmpty()) {
            partnerModels = response.getPartners();
            // The 10 dp side padding is applied only when there are results; the empty and failure
            // paths reset it to zero.
            partnersRecycler.setPaddingRelative((int) Util.convertDpToPixel(10, this), 0, (int) Util.convertDpToPixel(10, this), 0);
            partnersAdapter = new AllPartnersAdapter(partnerModels, this);
            partnersAdapter.notifyDataSetChanged();
            partnersRecycler.setAdapter(partnersAdapter);
            // With a single partner there is nothing to order, so the sort control is hidden.
            if (partnerModels.isEmpty() || partnerModels.size() == 1) {
                sortLayout.setVisibility(View.GONE);
            }
        } else {
            partnersRecycler.setPaddingRelative(0, 0, 0, 0);
            partnersRecycler.getEmptyView().setVisibility(View.VISIBLE);
            sortLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchForPartnersFailure(String message) {
        partnersRecycler.setPaddingRelative(0, 0, 0, 0);
        // The failure message is not displayed; the user sees the empty view instead.
        partnersRecycler.getEmptyView().setVisibility(View.VISIBLE);
    }

    /**
     * This handler is attached to R.id.sort by the view binding class.
     */
    @OnClick
    void onSortClick() {
        sortByBottomFragment.setSelectedIndex(selectedIndex);
        // Keeps the sheet from being shown a second time while it is already attached.
        if (!sortByBottomFragment.isAdded()) {
            sortByBottomFragment.show(getSupportFragmentManager(),
                    sortByBottomFragment.getClass().getSimpleName());
        }
    }

    @Override
    public void selectSort(String sort, int selectedIndex) {
        if (sortByBottomFragment != null) {
            // dismissAllowingStateLoss does not throw if the selection arrives after the
            // activity's state has been saved.
            sortByBottomFragment.dismissAllowingStateLoss();
        }
        this.selectedIndex = selectedIndex;
        // Index 0 sorts by partner name and index 1 by category name, using case-sensitive
        // String.compareTo, so "Zara" comes before "apple". Any other index keeps the current
        // order but still rebuilds the adapter.
        switch (selectedIndex) {
            case 0:
                Collections.sort(partnerModels, (partnerName1, partnerName2) ->
                        partnerName1.getPartnerName().compareTo(partnerName2.getPartnerName()));
                break;
            case 1:
                Collections.sort(partnerModels, (partnerCategoryName1, partnerCategoryName2) ->
                        partnerCategoryName1.getPartnerCategoryName().compareTo(partnerCategoryName2.getPartnerCategoryName()));
                break;
        }
        // A new adapter is attached instead of notifying the old one, so the recycler redraws from
        // the reordered list.
        partnersAdapter = new AllPartnersAdapter(partnerModels, this);
        partnersRecycler.setAdapter(partnersAdapter);
    }
}
