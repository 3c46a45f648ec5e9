/*
 * Shows a bottom sheet that lists loyalty programs as single-choice filter options. newInstance
 * stores the list in the argument bundle under FILTER_ARRAY_KEY. onCreateView inflates the sheet,
 * binds the title and list views with ButterKnife, and initUI reads the list back and hands it to
 * a FilterAdapter with the current selected index. The index is read only once, when the adapter
 * is built, so setSelectedIndex must be called before the view is created.
 */
package ae.quavivik.smiles.blockchain.conversionhistory;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.blockchain.conversionhistory.adapters.FilterAdapter;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class FilterBottomFragment extends BottomSheetDialogFragment {
    @BindView(R.id.sort)
    AppCompatTextView filterTitle;
    @BindView(R.id.sortByRecycler)
    RecyclerView sortByRecycler;
    private View rootView;
    private FilterAdapter sortByAdapter;
    private ArrayList<LoyaltyProgram> sortArray;
    private int selectedIndex = 0;

    private void initUI() {

        filterTitle.setText(R.string.filter);
        sortByRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        sortByRecycler.setLayoutManager(layoutManager);
        // Only newInstance sets the arguments, so creating the fragment any other way leaves
        // getArguments null here.
        sortArray = getArguments().getParcelableArrayList("FILTER_ARRAY_KEY");
        // FilterAdapter casts the activity passed here to OnFilterSelect, so the host activity
        // must implement that interface or construction throws ClassCastException.
        sortByAdapter = new FilterAdapter(sortArray, getActivity(), selectedIndex);
        sortByRecycler.setAdapter(sortByAdapter);
    }

    public static FilterBottomFragment newInstance(ArrayList<LoyaltyProgram> array) {
        FilterBottomFragment f = new FilterBottomFragment();
        // Pass the filter list as an argument.
        Bundle args = new Bundle();
        args.putParcelableArrayList("FILTER_ARRAY_KEY", array);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_sort, container, false);
        // Binding must come before initUI, which uses the bound filterTitle and sortByRecycler.
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }
}
