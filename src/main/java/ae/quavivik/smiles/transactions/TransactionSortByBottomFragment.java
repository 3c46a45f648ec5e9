/*
 * Bottom sheet that lists sort options read from a string-array resource and marks the chosen one.
 * newInstance stores the resource id, and onCreateView binds the recycler and builds the adapter
 * with the current selectedIndex. setSelectedIndex can run before or after the view exists: the
 * value is always stored, and it is pushed to the adapter only once the recycler is bound.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.transactions.adapters.TransactionSortByAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TransactionSortByBottomFragment extends BottomSheetDialogFragment {

    @BindView(R.id.sortByRecycler)
    RecyclerView sortByRecycler;
    /**
     * Defaults to 0 until setSelectedIndex is called, so the first option starts marked.
     */
    private int selectedIndex;


    private void initUI() {
        sortByRecycler.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        sortByRecycler.setLayoutManager(lm);
        // The resource id comes from newInstance; without arguments or an activity this line
        // throws.
        String[] sortItems = getActivity().getResources().getStringArray(getArguments().getInt("SORT_ARRAY_KEY"));

        TransactionSortByAdapter adapter = new TransactionSortByAdapter(sortItems, getActivity(), selectedIndex);
        sortByRecycler.setAdapter(adapter);
    }

    public static TransactionSortByBottomFragment newInstance(int sortArrayRes) {
        TransactionSortByBottomFragment fragment = new TransactionSortByBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SORT_ARRAY_KEY", sortArrayRes);
        fragment.setArguments(bundle);
        return fragment;
    }

  @Override
  public int getTheme() {
    // Gives the sheet the EmailVerifyBottomSheetDialogTheme style instead of the default bottom
    // sheet theme.
    return R.style.EmailVerifyBottomSheetDialogTheme;
  }

  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_transaction_sort, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * Before onCreateView, sortByRecycler is null and the stored value is used when the adapter is
     * created.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (sortByRecycler != null) {
            ((TransactionSortByAdapter)sortByRecycler.getAdapter()).setSelectedIndex(this.selectedIndex);
        }
    }
}
