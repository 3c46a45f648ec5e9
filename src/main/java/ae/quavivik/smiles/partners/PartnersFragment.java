/*
 * Shows a paged two-column grid of partners for one category. Each page is fetched through the
 * injected presenter, and results are appended to one list that the adapter reads. Dagger injects
 * in onAttach, ButterKnife binds and initUI wires the recycler in onCreateView, and onViewCreated
 * starts the first load. First load and pull-to-refresh reset to page 1 and clear the list, while
 * load-more raises pageNo only while shouldLoadMore is true. The presenter answers through
 * onGetPartnerListSuccess or onGetPartnerListFailure, which set shouldLoadMore and show either the
 * grid or the empty view.
 */
package ae.quavivik.smiles.partners;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;
import ae.quavivik.smiles.core.models.settings.getpartnercategories.PartnerCategory;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerRequest;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.GetPartnerResponse;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.PartnerModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.partners.adapters.PartnersAdapter;
import ae.quavivik.smiles.partners.di.component.DaggerPartnersFragmentComponent;
import ae.quavivik.smiles.partners.di.module.PartnersFragmentMvpModule;
import ae.quavivik.smiles.partners.mvp.PartnersFragmentContract$View;
import ae.quavivik.smiles.partners.mvp.PartnersFragmentPresenter;
import ae.quavivik.smiles.util.Util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartnersFragment extends BaseFragment implements PartnersFragmentContract$View,
        OnMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    PartnersFragmentPresenter partnersFragmentPresenter;
    @BindView(R.id.partnersRecycler)
    SuperRecyclerView partnersRecycler;
    /**
     * Becomes true after a non-empty page and false after an empty page or a failure. It gates
     * onMoreAsked and decides whether pull-to-refresh is enabled.
     */
    private boolean shouldLoadMore = false; // load more flag
    /**
     * Starts at 1, and pageNo == 1 decides whether a response resets padding and adapter or only
     * appends. It must therefore be set back to 1 before any fresh load.
     */
    private int pageNo = 1; // page number used in load more
    /**
     * Backing list shared with the adapter. Pages are appended in place, so clearing it also
     * empties the shown grid.
     */
    private List<PartnerModel> partnerModels = new ArrayList<>();
    private PartnersAdapter partnersAdapter;
    private int selectedIndex = -1; // filter selected index
    /**
     * Only the first element of the first inner list is sent as the filter id.
     */
    private ArrayList<ArrayList<Integer>> selectedIds = new ArrayList<>(); // filter selected items position
    private List<SubCategory> subCategories;
    /**
     * Read from the "FILTER_FLAG" argument in onCreateView. When it is null, no category id is
     * sent.
     */
    private PartnerCategory category;
    private String sortingType;

    // if this is false, then the swipe refresh will not run
    private boolean swipeRefresh = true;

    /**
     * used to initialize partners recycler
     */
    private void initUI() {
        // Runs on every view creation, so paging and the filter index go back to their starting
        // values each time.
        pageNo = 1;
        selectedIndex = -1;
        // then load next page by more
        shouldLoadMore = false;

        if (getActivity() != null) {
            // The decoration and the grid layout need a Context, so they are set only while
            // attached to an activity.
            partnersRecycler.addItemDecoration(new MarginDecoration(getActivity()));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            partnersRecycler.setLayoutManager(gridLayoutManager);
        }

        // Registers this fragment as the load-more listener, so scrolling near the end calls
        // onMoreAsked.
        partnersRecycler.setupMoreListener(this, 1);

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    public static PartnersFragment newInstance(PartnerCategory category) {
        PartnersFragment partnersFragment = new PartnersFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreateView reads back.
        bundle.putParcelable("FILTER_FLAG", category);
        partnersFragment.setArguments(bundle);
        return partnersFragment;
    }

    /**
     * used to prepare the screen
     */
    private void prepareScreen() {
        // load partner list
        pageNo = 1;
        shouldLoadMore = false;
        // Called from onViewCreated, so the first request always starts from an emptied list at
        // page 1.
        clearList();
        loadPartnerList();
    }

    /**
     * used to clear partner list
     */
    public void clearList() {
        // Acts only once an adapter exists. It then attaches a fresh adapter over the same, now
        // empty, list.
        if (partnerModels != null && partnersAdapter != null) {

            partnerModels.clear();
            partnersAdapter = new PartnersAdapter(partnerModels,
                    getActivity(), R.layout.row_partner);
            partnersAdapter.notifyDataSetChanged();
            partnersRecycler.setAdapter(partnersAdapter);
        }
    }

    /**
     * used to get all partners list
     *
     * @return partners list
     */
    List<PartnerModel> getAllPartners() {
        // Returns the live field rather than a copy, so a caller that changes it changes what the
        // grid shows.
        return partnerModels;
    }

    /**
     * used to get selected filter IDs
     *
     * @return selected filter IDs
     */
    public ArrayList<ArrayList<Integer>> getSelectedIds() {
        return selectedIds;
    }

    /**
     * used to get selected filter index
     *
     * @return index
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * used to hit getPartnerList api
     */
    void loadPartnerList() {
        // Skips the request once the fragment is detached or its activity is finishing or
        // destroyed, because the code below touches views.
        if (isAdded()) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                // hide no data layout
                partnersRecycler.getProgressView().setVisibility(View.GONE);
                partnersRecycler.getEmptyView().setVisibility(View.GONE);

                // to ensure that the refresh instance of pull to refresh
                // will be shown to the user
                if (swipeRefresh) {
                    loadSwipeRefresh();
                }

                GetPartnerRequest getPartnerRequest = new GetPartnerRequest();
                getPartnerRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
                getPartnerRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
                // pass lng and lat
                getPartnerRequest.setLongitude(SharedPreferencesManager.getInstance().getLongitude().isEmpty() ?
                        null : SharedPreferencesManager.getInstance().getLongitude());
                getPartnerRequest.setLatitude(SharedPreferencesManager.getInstance().getLatitude().isEmpty() ?
                        null : SharedPreferencesManager.getInstance().getLatitude());
                getPartnerRequest.setShowAllPartners(true);


                // set filter ID
                if (subCategories != null && !subCategories.isEmpty()) {
                    if (selectedIds != null && !selectedIds.isEmpty()) {
                        getPartnerRequest.setFilterId(String.valueOf(selectedIds.get(0).get(0)));
                    }
                }

                // get category id
                if (category != null) {
                    getPartnerRequest.setCategoryId(String.valueOf(category.getCategoryId()));
                }


                // Sent as text. After the first page and three load-more calls, the request
                // carries "4".
                getPartnerRequest.setPageNo(String.valueOf(pageNo));
                partnersFragmentPresenter.loadPartnersList(getPartnerRequest);
            }
        }
    }

    @Override
    public void loadSwipeRefresh() {
        // While more pages remain, pull-to-refresh is disabled and no refresh indicator is shown.
        // Otherwise it is re-enabled and the base class shows the indicator.
        if (shouldLoadMore) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
            super.loadSwipeRefresh();
        }
    }

    @Override
    public void logOut() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens in onAttach, before onCreateView and onViewCreated, so the presenter
        // exists by the first loadPartnerList. The module receives this fragment as its view.
        AppComponent appComponent = AppControlKt.appControl(context).getAppComponent();
        DaggerPartnersFragmentComponent
                .builder()
                .partnersFragmentMvpModule(new PartnersFragmentMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectPartnersFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View partnersView = inflater.inflate(R.layout.fragment_partners, container, false);

        if (getArguments() != null) {
            category = getArguments().getParcelable("FILTER_FLAG");
        }

        // Binding must come before initUI, which uses partnersRecycler.
        ButterKnife.bind(this, partnersView);

        initUI();
        return partnersView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // release resources
        if (partnersFragmentPresenter != null) {
            // Releases the presenter's work when the fragment is destroyed. The null check covers
            // a fragment that was never injected.
            partnersFragmentPresenter.dispose();
        }
    }

    @Override
    public void onGetPartnerListFailure(String error) {
        if (isAdded()) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                // then error occurred hide load more progress bar
                shouldLoadMore = false;
                partnersRecycler.getMoreProgressView().setVisibility(View.GONE);
                partnersRecycler.getProgressView().setVisibility(View.GONE);
                // setup no data layout
                if (pageNo == 1) {
                    // Zero padding for the empty state. A successful page 1 puts the 5dp
                    // horizontal padding back.
                    partnersRecycler.setPaddingRelative(0, 0, 0, 0);
                    partnersRecycler.getEmptyView().setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onGetPartnerListSuccess(GetPartnerResponse response) {
        if (isAdded()) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                // A non-empty page is taken to mean more pages may follow, and the next scroll to
                // the end asks for one.
                if (response.getPartners() != null && !response.getPartners().isEmpty()) {
                    // if there are items then it means that there are more items to be loaded
                    shouldLoadMore = true;

                    partnerModels.addAll(response.getPartners());

                    // On page 1, the recycler gets 5dp start and end padding and a new adapter
                    // over partnerModels. Later pages only notify the existing adapter about the
                    // appended rows.
                    if (pageNo == 1) {
                        partnersRecycler.setPaddingRelative(
                                (int) Util.convertDpToPixel(5, getActivity()), 0,
                                (int) Util.convertDpToPixel(5, getActivity()), 0
                        );
                        partnersAdapter = new PartnersAdapter(partnerModels,
                                getActivity(), R.layout.row_partner);
                        if (partnersRecycler != null) {
                            partnersRecycler.setAdapter(partnersAdapter);
                        }
                    }

                    if (partnersAdapter != null) {
                        partnersAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page 1 shows the empty view. An empty later page only hides the
                    // load-more spinner and keeps earlier items. Either way, paging then stops.
                    if (pageNo == 1) {
                        if (partnersRecycler != null) {
                            partnersRecycler.getMoreProgressView().setVisibility(View.GONE);
                            partnersRecycler.getProgressView().setVisibility(View.GONE);
                            partnersRecycler.setPaddingRelative(0, 0, 0, 0);
                            partnersRecycler.getEmptyView().setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (partnersRecycler != null) {
                            partnersRecycler.getMoreProgressView().setVisibility(View.GONE);
                        }
                    }
                    shouldLoadMore = false;
                }
            }
        }
    }

    @Override
    public void onMoreAsked(int currentSize, int requestedSize, int position) {
        // pageNo is raised before the request. For example, after page 1 succeeds, a scroll
        // requests page 2. Calling loadSwipeRefresh here, with shouldLoadMore true, disables
        // pull-to-refresh during the load.
        if (shouldLoadMore) {
            loadSwipeRefresh();
            partnersRecycler.getMoreProgressView().setVisibility(View.VISIBLE);
            pageNo++;
            loadPartnerList();
        } else {
            // With no more pages, pull-to-refresh is enabled again and the load-more spinner is
            // hidden.
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
            partnersRecycler.getMoreProgressView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // load partner list
        pageNo = 1;
        // The same reset as prepareScreen.
        shouldLoadMore = false;
        clearList();
        // swipeRefresh is cleared only around this call so that loadPartnerList skips
        // loadSwipeRefresh, then it is restored for later loads.
        swipeRefresh = false;
        loadPartnerList();
        swipeRefresh = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs once the view and its bindings exist.
        prepareScreen();
    }

    /**
     * used to reset shouldLoadMore
     */
    void reSetShouldLoadMore() {
        // Stops further onMoreAsked loads until the next non-empty successful page.
        shouldLoadMore = false;
    }

    /**
     * used to set page number
     *
     * @param pageNo page number
     */
    public void setPageNo(int pageNo) {
        // The next loadPartnerList requests this page. The callbacks treat any value other than 1
        // as an appended page.
        this.pageNo = pageNo;
    }

    /**
     * used to set the selected IDs for filtration
     *
     * @param selectedIds selected IDs
     */
    public void setSelectedIds(ArrayList<ArrayList<Integer>> selectedIds) {
        // Replaces the list reference itself. loadPartnerList checks for null and empty before
        // reading it.
        this.selectedIds = selectedIds;
    }

    /**
     * used to set the selected filter index
     *
     * @param selectedIndex filter selected index
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * used to set sorting type
     *
     * @param sortingType sorting type
     */
    void setSortingType(String sortingType) {
        this.sortingType = sortingType;
    }

    /**
     * used to set sub Categories
     *
     * @param subCategories sub Categories
     */
    public void setSubCategories(List<SubCategory> subCategories) {
        // A filter id is sent only while this list is non-null and non-empty.
        this.subCategories = subCategories;
    }

    @Override
    public void showProgressDialog() {

    }
}
