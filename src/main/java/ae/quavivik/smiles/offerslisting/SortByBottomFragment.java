/*
 * Bottom sheet that lists sort options read from a string-array resource, whose id is passed to
 * newInstance. onCreateView binds sortByRecycler, and initUI then loads the array and passes it to
 * SortByAdapter along with selectedIndex. selectedIndex is only a field, not an argument, so
 * setSelectedIndex must be called before onCreateView to have any effect.
 */
package ae.quavivik.smiles.offerslisting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.offerslisting.adapters.SortByAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SortByBottomFragment extends BottomSheetDialogFragment {

  private int selectedIndex;
  @BindView(R.id.sortByRecycler)
  RecyclerView sortByRecycler;


  private void initUI() {
    // Item changes do not resize the RecyclerView, so it can skip a full relayout when the adapter
    // content changes.
    sortByRecycler.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    sortByRecycler.setLayoutManager(linearLayoutManager);
    // getArguments is used without a null check, so the fragment must be built through
    // newInstance.
    String[] sortItems = getActivity().getResources().getStringArray(getArguments().getInt("SORT_ARRAY_KEY"));
    SortByAdapter sortByAdapter = new SortByAdapter(sortItems, getActivity(), selectedIndex);
    sortByRecycler.setAdapter(sortByAdapter);
  }

  public static SortByBottomFragment newInstance(int id) {
    SortByBottomFragment fragment = new SortByBottomFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("SORT_ARRAY_KEY", id);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bottom_sheet_sort, container, false);
    ButterKnife.bind(this, view);
    initUI();
    return view;
  }


  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }
}
