/*
 * Shows the user's linked accounts as a vertical checklist and reports taps to the hosting
 * activity. newInstance stores the accounts, the preselected account numbers and a page position
 * in the arguments, and initUI reads them back. Each account becomes a Filters row named and keyed
 * by its account number, and the row is pre-checked when that number is in the selected list.
 * getSelectedLinkedAccounts later turns the adapter's checked rows back into account numbers
 * through the row's stored index. So the list from the arguments and the adapter rows must stay in
 * the same order.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.interfaces.FoodFilterSelectionListener;
import ae.quavivik.smiles.mamba.filter.adapters.CheckedItemsAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TransactionLinkedAccountsFragment extends BaseFragment {

    @BindView(R.id.filter_recyclerview)
    RecyclerView filterRecyclerView;

    @BindView(R.id.view)
    View viewTopBorder;

    /**
     * Set only when the host context implements FoodFilterSelectionListener; otherwise taps update
     * the checklist but are not reported.
     */
    private FoodFilterSelectionListener foodFilterSelectionListener;
    private CheckedItemsAdapter adapter;
    /**
     * Order matters: the index of each account here is what its row stores, and
     * getSelectedLinkedAccounts looks accounts up by that index.
     */
    private List<AccountModel> linkedAccounts;
    private ArrayList<String> selectedAccounts;

    /**
     * Builds nothing unless the fragment is attached to an activity and has arguments, so in those
     * cases the adapter stays null.
     */
    private void initUI() {
        if (getActivity() != null) {
            filterRecyclerView.setHasFixedSize(true);
            LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            filterRecyclerView.setLayoutManager(lm);
            if (getArguments() != null) {

                linkedAccounts = getArguments().getParcelableArrayList("FILTERS_LIST_KEY");
                selectedAccounts = getArguments().getStringArrayList("SELECTED_FILTERS_LIST_KEY");
                ArrayList<Filters> filters = new ArrayList<Filters>();
                Filters filter = new Filters();
                // Running row index; the third account gets x = 2.
                int x = 0;
                for (AccountModel linkedAccount:linkedAccounts) {
                    filter = new Filters();
                    filter.setName(linkedAccount.getAccountNumber());
                    filter.setFilterKey(linkedAccount.getAccountNumber());
                    // the filter value holds the account's index in linkedAccounts
                    filter.setFilterValue(String.valueOf(x));
                    // Pre-checks the row when its account number appears among the selected
                    // numbers passed to newInstance.
                    filter.setSelected(selectedAccounts.contains(linkedAccount.getAccountNumber()));
                    filters.add(filter);
                    x++;

                }

                // The adapter calls onItemClick with the tapped row's position.
                adapter = new CheckedItemsAdapter(getActivity(), filters, this::onItemClick);
                filterRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Both lists are copied into ArrayLists because Bundle only stores array lists. position
     * identifies this page to the listener and comes back in onItemClick.
     */
    public static TransactionLinkedAccountsFragment newInstance(int position, List<AccountModel> linkedAccounts, ArrayList<String> selectedFiltersList) {
        TransactionLinkedAccountsFragment fragment = new TransactionLinkedAccountsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("FILTERS_LIST_KEY", new ArrayList<>(linkedAccounts));
        args.putStringArrayList("SELECTED_FILTERS_LIST_KEY", new ArrayList<>(selectedFiltersList));
        args.putInt("POSITION_KEY", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports the page position stored by newInstance (0 if absent) together with the tapped row
     * position.
     */
    private void onItemClick(int position) {
        if (foodFilterSelectionListener != null) {
            foodFilterSelectionListener.onFilterStateChange(getArguments().getInt("POSITION_KEY", 0), position);
        }
    }

    public CheckedItemsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Needs the adapter built by onCreateView. Each checked row's filter value is parsed as an
     * index into linkedAccounts. A row with value "2" yields
     * linkedAccounts.get(2).getAccountNumber(). The result is empty when the adapter's selected
     * list is null or empty.
     */
    public ArrayList<String> getSelectedLinkedAccounts()
    {
        ArrayList<String> selectedLinkedKeys=new ArrayList<>();
        if(adapter.getSelectedFiltersList()!=null) {
            for (Filters filter : adapter.getSelectedFiltersList())
                selectedLinkedKeys.add(linkedAccounts.get(Integer.parseInt(filter.getFilterValue())).getAccountNumber());
        }
        return selectedLinkedKeys;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FoodFilterSelectionListener) {
            foodFilterSelectionListener = (FoodFilterSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_accounts, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }
}
