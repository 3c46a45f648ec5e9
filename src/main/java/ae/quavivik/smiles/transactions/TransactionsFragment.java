/*
 * Shows one tab's transaction history in a list. It builds a history request from filter fields
 * that the host sets through setters, hands the request to the injected presenter, and gets the
 * result back through the view callbacks. On success it sorts the returned transactions by the
 * chosen sorting type and installs a new adapter. On an empty or failed result it shows the empty
 * layout instead. In every case it tells TransactionsActivity, if that is the host, whether
 * filters should show for its tab, and passes reward detail or failure to a UserRewardListener
 * host. Setters only store values, so they take effect on the next loadTransactionsHistory call,
 * such as a pull to refresh.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryRequest;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryResponse;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.Transaction;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.transactions.adapters.TransactionsAdapter;
import ae.quavivik.smiles.transactions.di.component.DaggerTransactionsFragmentComponent;
import ae.quavivik.smiles.transactions.di.module.TransactionsFragmentMvpModule;
import ae.quavivik.smiles.transactions.mvp.TransactionsFragmentContract;
import ae.quavivik.smiles.transactions.mvp.TransactionsFragmentPresenter;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TransactionsFragment extends BaseFragment implements TransactionsFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Only stored and returned by its setter and getter; no loading or sorting code in this class
     * reads it.
     */
    private int selectedIndex = 0;
    /**
     * Months of history to request when there is no second dropdown; initUI sets it to 3 and
     * setRecentActivityValue can change it.
     */
    private int recentActivityValue;
    /**
     * False only while onRefresh reloads, so that load skips loadSwipeRefresh because the swipe
     * gesture has already started the refresh.
     */
    private boolean swipeRefresh = true;
    private String offerType;
    private String category;
    private String transactionType;
    /**
     * Holds the last non-empty list from the server, sorted in place; clearList empties it and
     * getAllTransactions exposes it.
     */
    private List<Transaction> transactions = new ArrayList<>();

    @BindView(R.id.transactionsRecycler)
    RecyclerView transactionsRecycler;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    private TransactionsAdapter transactionsAdapter;
    /**
     * Picks the order applied in onGetTransactionsHistorySuccess; null skips sorting, and any
     * unknown value keeps the server order.
     */
    private String sortingType = "SORT_TYPE_DATE";
    /**
     * Filter dropdowns as read in loadTransactionsHistory: the entry at index 0 supplies msisdn
     * values and the entry at index 1 supplies date ranges.
     */
    private List<SubCategory> subCategories;
    private ArrayList<String> selectedAccountNumbers;
    private UserRewardListener userRewardListener;

    @Inject
    TransactionsFragmentPresenter transactionsFragmentPresenter;
    /**
     * One list of selected item indices per dropdown, parallel to subCategories; only the first
     * index in each list is used.
     */
    private ArrayList<ArrayList<Integer>> selectedIds = new ArrayList<>();
    private int tabPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transactions, container, false);
        ButterKnife.bind(this, view);
        // Injection is skipped when no activity is attached, which leaves the presenter null;
        // onDestroy checks for that case.
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerTransactionsFragmentComponent.builder()
                    .transactionsFragmentMvpModule(new TransactionsFragmentMvpModule(this))
                    .appComponent(appComponent)
                    .build().injectTransactionsFragment(this);
        }

        // initUI clears transactionType, so it must run before the arguments are read, or the type
        // stored by newInstance would be wiped.
        initUI();
        // newInstance puts no category, so this is null unless the bundle was built elsewhere;
        // getArguments must not be null, so the fragment is expected to come from newInstance.
        category = getArguments().getString("CATEGORY_KEY");
        transactionType = getArguments().getString("TRANSACTION_TYPE_KEY");
        // Read again from the arguments because the field set in newInstance goes back to -1 when
        // the system recreates the fragment.
        tabPosition = getArguments().getInt("TAB_POSITION_KEY", -1);
        loadTransactionsHistory();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement UserRewardListener never receives reward detail or
        // failure notices.
        if (context instanceof UserRewardListener) {
            userRewardListener = (UserRewardListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (transactionsFragmentPresenter != null) {
            transactionsFragmentPresenter.dispose();
        }
    }

    private void initUI() {
        selectedIndex = 0;
        recentActivityValue = 3;
        offerType = "";
        transactionType = "";
        selectedAccountNumbers = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        transactionsRecycler.setLayoutManager(linearLayoutManager);

        // refreshLayout is inherited from BaseFragment; when it is null, no swipe gesture ever
        // reaches onRefresh.
        if (refreshLayout != null)
            refreshLayout.setOnRefreshListener(this);
    }

    public static TransactionsFragment newInstance(String transactionType, int tabPosition) {
        Bundle args = new Bundle();
        args.putString("TRANSACTION_TYPE_KEY", transactionType);
        args.putInt("TAB_POSITION_KEY", tabPosition);
        TransactionsFragment fragment = new TransactionsFragment();
        fragment.setArguments(args);
        // tabPosition is stored in the arguments and in a field. It is passed back to
        // TransactionsActivity to say which tab finished; -1 means unset.
        fragment.tabPosition = tabPosition;
        return fragment;
    }

    /**
     * Builds the request from the current filter fields and sends it; results arrive later in
     * onGetTransactionsHistorySuccess or onGetTransactionsHistoryFailure.
     */
    void loadTransactionsHistory() {
        // Does nothing when the fragment is detached or its activity is going away, so no request
        // is sent and no callback follows.
        if (!isAdded() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing())
            return;
        emptyLayout.setVisibility(View.GONE);
        if (swipeRefresh) {
            loadSwipeRefresh();
        }

        GetTransactionsHistoryRequest getTransactionsHistoryRequest = new GetTransactionsHistoryRequest();
        // Starts by asking for all lines; set to false below once a msisdn is picked in the first
        // dropdown.
        getTransactionsHistoryRequest.setAll(true);
        getTransactionsHistoryRequest.setCategory(category);
        getTransactionsHistoryRequest.setAccountNumbers(selectedAccountNumbers);
        getTransactionsHistoryRequest.setTransactionType(transactionType);
        getTransactionsHistoryRequest.setOfferType(offerType);


        if (subCategories != null && !subCategories.isEmpty() && selectedIds != null && !selectedIds.isEmpty()) {
            // first dropdown for msisdn selection only
            ArrayList<Integer> arrayList = selectedIds.get(0);
            if (arrayList != null && !arrayList.isEmpty()) {
                // The first selected index picks one type of the first subcategory, and that
                // type's name becomes the msisdn filter; for example, selected index 2 sends the
                // third type's name.
                getTransactionsHistoryRequest.setMsisdn(subCategories.get(0).getSubCategoryTypes().get(arrayList.get(0)).getSubCategoryTypeName());
                getTransactionsHistoryRequest.setAll(false);
            }

        }
        Calendar calendar = Calendar.getInstance(); // this would default to now
        calendar.setTimeInMillis(System.currentTimeMillis());
        getTransactionsHistoryRequest.setEndDate(DateValidator.getInstance().formatDate(calendar.getTime()));
        // second dropdown selects the date range in steps of 3 months, 3 months when nothing is selected
        if (subCategories != null && subCategories.size() > 1 && selectedIds != null && selectedIds.size() > 1) {
            ArrayList<Integer> nestedDropdownSelectedIds = selectedIds.get(1);
            if (nestedDropdownSelectedIds != null && !nestedDropdownSelectedIds.isEmpty()) {
                // The range in months is (type id + 1) × 3, counted back from now: id 0 gives 3
                // months, id 1 gives 6, and id 3 gives 12. The value is the type's id, not its
                // position in the list.
                calendar.add(Calendar.MONTH, -((subCategories.get(1).getSubCategoryTypes().get(nestedDropdownSelectedIds.get(0)).getSubCategoryTypeId() + 1) * 3));
            } else {
                calendar.add(Calendar.MONTH, -3);
            }
        } else {
            // If second dropdown is not there then by default months selection will be recent activity
            calendar.add(Calendar.MONTH, -recentActivityValue);
        }
        // The end date was formatted before the calendar moved back, so the end is now and the
        // start is the earlier date.
        getTransactionsHistoryRequest.setStartDate(DateValidator.getInstance().formatDate(calendar.getTime()));

        transactionsFragmentPresenter.loadTransactionsHistory(getTransactionsHistoryRequest);
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void onGetTransactionsHistorySuccess(GetTransactionsHistoryResponse getTransactionsHistoryResponse) {
        // A null list and an empty list both lead to the empty state below.
        if (getTransactionsHistoryResponse.getTransactions() != null && !getTransactionsHistoryResponse.getTransactions().isEmpty()) {
            // Keeps the response's list as the field; the sorts below reorder it in place.
            transactions = getTransactionsHistoryResponse.getTransactions();

            if (sortingType != null)
                switch (sortingType) {
                    case "SORT_TYPE_DATE":

                        // Newest first. Transactions whose date is null or empty come after
                        // dated ones and compare as equal among themselves.
                        Collections.sort(this.transactions, (o1, o2) -> {
                            boolean has1 = o1.getTransactionDate() != null && !o1.getTransactionDate().isEmpty();
                            boolean has2 = o2.getTransactionDate() != null && !o2.getTransactionDate().isEmpty();
                            if (has1 && has2) {
                                return Long.compare(DateValidator.getInstance().getTime(o2.getTransactionDate()), DateValidator.getInstance().getTime(o1.getTransactionDate()));
                            }
                            // Example: o1 is dated and o2 is not, so Boolean.compare(false, true)
                            // returns -1 and o1 sorts first.
                            return Boolean.compare(has2, has1);
                        });

                        break;
                    case "SORT_TYPE_DIRHAM": {

                        ArrayList<Transaction> moneyTypeTransactionsList = new ArrayList<>();
                        ArrayList<Transaction> pointerTypeTransactionsList = new ArrayList<>();
                        for (Transaction transaction : this.transactions) {
                            // An amount above zero counts as a money entry; a zero or negative
                            // amount is grouped with the points entries.
                            if (transaction.getAmount() > 0.0) {
                                moneyTypeTransactionsList.add(transaction);
                            } else {
                                pointerTypeTransactionsList.add(transaction);
                            }
                        }
                        Collections.sort(moneyTypeTransactionsList, (o1, o2) -> Double.compare(o1.getAmount(), o2.getAmount()));
                        Collections.sort(pointerTypeTransactionsList, (o1, o2) -> Long.compare(o1.getPoints(), o2.getPoints()));

                        // Money entries come first by ascending amount, then the rest by ascending
                        // points; for example, amounts 50 and 10 plus a zero-amount entry with 200
                        // points give 10, 50, then the points entry.
                        this.transactions.clear();
                        this.transactions.addAll(moneyTypeTransactionsList);
                        this.transactions.addAll(pointerTypeTransactionsList);
                    }
                    break;
                    case "SORT_TYPE_POINT": {

                        ArrayList<Transaction> moneyTypeTransactionsList = new ArrayList<>();
                        ArrayList<Transaction> pointerTypeTransactionsList = new ArrayList<>();
                        for (Transaction transaction : this.transactions) {
                            if (transaction.getAmount() > 0.0) {
                                moneyTypeTransactionsList.add(transaction);
                            } else {
                                pointerTypeTransactionsList.add(transaction);
                            }
                        }
                        Collections.sort(moneyTypeTransactionsList, (o1, o2) -> Double.compare(o1.getAmount(), o2.getAmount()));
                        Collections.sort(pointerTypeTransactionsList, (o1, o2) -> Long.compare(o1.getPoints(), o2.getPoints()));

                        this.transactions.clear();
                        // Same split and ascending order as the dirham case, but the points
                        // entries come before the money entries.
                        this.transactions.addAll(pointerTypeTransactionsList);
                        this.transactions.addAll(moneyTypeTransactionsList);
                    }
                    break;
                    default:
                        break;
                }

            // Always true in this branch, which runs only for a non-empty list.
            handleFiltersVisibility(transactions != null && transactions.size() > 0);

            // Each successful load builds a new adapter that replaces the old one instead of
            // updating it.
            transactionsAdapter = new TransactionsAdapter(getTransactionsHistoryResponse.getTransactions(), transactionType, getActivity());
            transactionsRecycler.setAdapter(transactionsAdapter);

        } else {
            handleFiltersVisibility(false);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Reward detail is passed on for empty results as well as non-empty ones.
        if (userRewardListener != null) {
            userRewardListener.setUserRewardDetail(getTransactionsHistoryResponse.getUserRewardDetail());
        }
    }

    @Override
    public void onGetTransactionsHistoryFailure(String errorMessage) {
        // To the user, a failure looks the same as an empty result, with filters hidden.
        handleFiltersVisibility(false);
        emptyLayout.setVisibility(View.VISIBLE);
        if (userRewardListener != null) {
            userRewardListener.onUserRewardDetailAPIFailed();
        }
    }

    @Override
    public void logOut() {

    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void onRefresh() {
        // Clears the shown list first, so old rows disappear while the reload runs.
        clearList();
        swipeRefresh = false;
        loadTransactionsHistory();
        // It only has to be false during the synchronous part of loadTransactionsHistory, where
        // the loadSwipeRefresh check happens.
        swipeRefresh = true;
    }

    public void handleFiltersVisibility(boolean show) {
        // Reports this tab's index (-1 if unset) and whether it has results; a host of any other
        // type gets no notice.
        if (getActivity() != null && getActivity() instanceof TransactionsActivity) {
            ((TransactionsActivity) getActivity()).onFragmentAPICallFinished(tabPosition, show);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setSelectedAccountNumbers(ArrayList<String> selectedAccountNumbers) {
        this.selectedAccountNumbers = selectedAccountNumbers;
    }

    public void setSortingType(String sortingType) {
        this.sortingType = sortingType;
    }

    public void setRecentActivityValue(int recentActivityValue) {
        this.recentActivityValue = recentActivityValue;
    }

    public void clearList() {
        // Does nothing before the first non-empty load, since no adapter exists until then; after
        // that it binds a new adapter to the emptied list.
        if (this.transactions != null && transactionsAdapter != null && transactionsRecycler != null) {
            transactions.clear();
            transactionsAdapter = new TransactionsAdapter(transactions, transactionType, getActivity());
            transactionsAdapter.notifyDataSetChanged();
            transactionsRecycler.setAdapter(transactionsAdapter);
        }
    }

    List<Transaction> getAllTransactions() {
        // Returns the live field, so callers see later sorts and clears.
        return transactions;
    }
}
