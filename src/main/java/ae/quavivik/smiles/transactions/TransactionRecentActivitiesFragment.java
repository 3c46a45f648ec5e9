/*
 * Shows transaction categories from the arguments as a vertical checklist and forwards taps to the
 * hosting activity. initUI turns each TransactionCategory into a Filters row. The category name
 * serves as the row's label and key, and its value is the filter value. No row starts checked. A
 * tap reaches onItemClick, which passes the page position from the arguments and the row position
 * to the listener, if the host implements one.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionCategory;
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

public class TransactionRecentActivitiesFragment extends BaseFragment {

    @BindView(R.id.filter_recyclerview)
    RecyclerView filterRecyclerView;

    @BindView(R.id.view)
    View viewTopBorder;

    private FoodFilterSelectionListener foodFilterSelectionListener;
    private CheckedItemsAdapter adapter;
    /**
     * Filled from the "FILTERS_LIST_KEY" argument; the adapter rows follow its order.
     */
    private List<TransactionCategory> recentActivities;

    /**
     * Runs only when attached to an activity and given arguments; otherwise no adapter is set and
     * the list stays empty.
     */
    private void initUI() {
        if (getActivity() != null) {
            filterRecyclerView.setHasFixedSize(true);
            LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            filterRecyclerView.setLayoutManager(lm);
            if (getArguments() != null) {

                recentActivities = getArguments().getParcelableArrayList("FILTERS_LIST_KEY");
                ArrayList<Filters> filters = new ArrayList<Filters>();
                Filters filter = new Filters();
                for (TransactionCategory recentActivity:recentActivities) {
                    filter = new Filters();
                    filter.setName(recentActivity.getName());
                    filter.setFilterKey(recentActivity.getName());
                    // The category value becomes the row's filter value and is not an index,
                    // unlike the linked-accounts list.
                    filter.setFilterValue(recentActivity.getValue());
                    filters.add(filter);

                }

                adapter = new CheckedItemsAdapter(getActivity(), filters, this::onItemClick);
                filterRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * "POSITION_KEY" defaults to 0 when the arguments lack it.
     */
    private void onItemClick(int position) {
        if (foodFilterSelectionListener != null) {
            foodFilterSelectionListener.onFilterStateChange(getArguments().getInt("POSITION_KEY", 0), position);
        }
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
        View view = inflater.inflate(R.layout.fragment_filter_recent_activities, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }
}
