/*
 * Shows one filter group as a checkable list inside the filter screen. newInstance packs the
 * group's items, its tab title and its tab index into the arguments; onCreateView binds views and
 * initUI reads those arguments to build the adapter and to show a search box only for the cuisines
 * tab. Typing filters the full list by name, and each adapter callback is forwarded with the tab
 * index to the host activity when it implements FoodFilterSelectionListener.
 */
package ae.quavivik.smiles.mamba.filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.interfaces.FoodFilterSelectionListener;
import ae.quavivik.smiles.mamba.filter.adapters.CheckedItemsAdapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class FilterGenericFragment extends BaseFragment {

    @BindView(R.id.filter_recyclerview)
    RecyclerView filterRecyclerView;
    @BindView(R.id.search_text)
    EditText searchEditText;

    @BindView(R.id.view)
    View viewTopBorder;

    private CheckedItemsAdapter adapter;

    private FoodFilterSelectionListener foodFilterSelectionListener;

    @BindView(R.id.group_empty_data)
    Group groupEmptyData;

    public FilterGenericFragment() {
    }

    /**
     * The full, unfiltered group from the arguments; every search starts from it, while the
     * adapter shows only the matching subset.
     */
    private List<Filters> filtersList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_generic, container, false);
        ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    /**
     * Keeps items whose name contains the text ignoring case, e.g. "IN" keeps Indian but not
     * Italian, and empty text keeps all. When filtersList is null or empty nothing changes, which
     * also avoids touching an adapter that initUI never created.
     */
    private void filterResult(String text) {
        ArrayList<Filters> temp = new ArrayList<>();
        if (filtersList != null && filtersList.size() > 0) {

            for (Filters d : filtersList) {
                //use .toLowerCase() for better matches
                if (d.getName().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d);
                }
            }
            //update recyclerview
            adapter.setFilterList(temp);

            // Shows the empty-state group only when no item matches.
            groupEmptyData.setVisibility(temp.size() == 0?View.VISIBLE : View.GONE);
        }
    }

    private TextWatcher filterListWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Filters once per edit, after the text has changed.
        public void afterTextChanged(Editable s) {
            filterResult(s.toString());
        }
    };

    private void initUI() {
        // Without an activity the watcher, layout manager and adapter are all left unset.
        if (getActivity() == null)
            return;

        searchEditText.addTextChangedListener(filterListWatcher);
        filterRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        filterRecyclerView.setLayoutManager(mLayoutManager);

        if (getArguments() != null) {
            String fromTab = getArguments().getString("FROM_TAB_KEY");
            // fromTab is the tab title passed by the host, so search appears only on the tab whose
            // title matches the cuisines string ignoring case.
            if(getString(R.string.filter_tab_cuisines).equalsIgnoreCase(fromTab)){
                viewTopBorder.setVisibility(View.GONE);
                searchEditText.setVisibility(View.VISIBLE);
            } else {
                viewTopBorder.setVisibility(View.VISIBLE);
                searchEditText.setVisibility(View.GONE);
            }
            filtersList = getArguments().getParcelableArrayList("FILTERS_LIST_KEY");
            adapter = new CheckedItemsAdapter(getActivity(), filtersList,
                    (position -> onItemClick(position)));
            filterRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Forwards the adapter's reported value as this tab's checked count, tagged with the tab index
     * from POSITION_KEY, which defaults to 0.
     */
    private void onItemClick(int count) {
        if (foodFilterSelectionListener != null)
            foodFilterSelectionListener.onFilterStateChange(getArguments().getInt("POSITION_KEY", 0), count);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host becomes the listener only if it implements the interface; otherwise item clicks
        // report nothing.
        if (context instanceof FoodFilterSelectionListener)
            foodFilterSelectionListener = (FoodFilterSelectionListener) context;
    }

    public static FilterGenericFragment newInstance(int position, String fromTab, List<Filters> filtersList) {
        FilterGenericFragment fragment = new FilterGenericFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because the bundle stores parcelable lists only in that type;
        // filtersList must not be null.
        args.putParcelableArrayList("FILTERS_LIST_KEY", new ArrayList<Filters>(filtersList));
        args.putString("FROM_TAB_KEY", fromTab);
        args.putInt("POSITION_KEY", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until initUI has run with arguments; the host reads it to collect or clear selections.
     */
    public CheckedItemsAdapter getAdapter() {
        return adapter;
    }

}
