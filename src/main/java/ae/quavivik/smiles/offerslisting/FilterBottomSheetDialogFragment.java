/*
 * Shows a filter screen inside a bottom sheet by hosting a FilterFragment in the child fragment
 * manager. The host passes the category id, the selected ids and the subcategories through setters
 * before the view is created. The single-selection flag comes from the arguments bundle.
 * onCreateView reads the flag, and initUI then builds the FilterFragment from all four values and
 * puts it into bottom_content. getFilterFragment returns null until onCreateView has run.
 */
package ae.quavivik.smiles.offerslisting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class FilterBottomSheetDialogFragment extends BottomSheetDialogFragment {

  private int categoryId;
  private List<SubCategory> subCategories = new ArrayList<>();
  /**
   * One inner list per subcategory, in the same order as subCategories, each holding the chosen
   * type ids.
   */
  private ArrayList<ArrayList<Integer>> selectedIds = new ArrayList<>();
  private boolean singleSelection;
  private FilterFragment filterFragment;

  private void initUI() {
    filterFragment = FilterFragment.newInstance(categoryId, selectedIds, subCategories, singleSelection);
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.bottom_content, filterFragment);
    // Commits even if the host's state has already been saved, so this swap may not be restored
    // along with that state.
    fragmentTransaction.commitAllowingStateLoss();
  }


  /**
   * Only the flag goes into the arguments bundle; the setter values are plain fields and are not
   * in the bundle.
   */
  public static FilterBottomSheetDialogFragment newInstance(boolean singleselection) {
    FilterBottomSheetDialogFragment fragment = new FilterBottomSheetDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("SINGLE_SELECTION", singleselection);
    fragment.setArguments(bundle);
    return fragment;
  }

  public FilterFragment getFilterFragment() {
    return filterFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bottom_sheet_filter, container, false);
    if (getArguments() != null)
      singleSelection=getArguments().getBoolean("SINGLE_SELECTION", false);
    ButterKnife.bind(this, view);
    // The setters must be called before this point, because values set later never reach the
    // FilterFragment that is built here.
    initUI();
    return view;
  }

  public void setCategoryId(Integer intExtra) {
    categoryId = intExtra;
  }

  public void setSelectedIds(ArrayList<ArrayList<Integer>> integerArrayList) {
    this.selectedIds = integerArrayList;
  }

  public void setSubCategories(List<SubCategory> filterList) {
    this.subCategories = filterList;
  }
}
