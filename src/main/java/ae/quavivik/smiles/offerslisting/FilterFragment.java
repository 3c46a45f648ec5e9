/*
 * Shows the filter options for a list of subcategories and tracks which type ids are picked.
 * onCreateView reads the values from newInstance back out of the arguments, binds the views and
 * calls initUI. initUI casts the activity to FilterInterface and fills the RecyclerView.
 * selectFilter and unSelectFilter edit selectedIds by subcategory position and turn the reset and
 * apply buttons on or off. Apply hands the subcategories and selectedIds to the activity; reset
 * clears the selections and tells the activity.
 */
package ae.quavivik.smiles.offerslisting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType;
import ae.quavivik.smiles.interfaces.FilterInterface;
import ae.quavivik.smiles.offerslisting.adapters.FilterAdapter;
import ae.quavivik.smiles.offerslisting.adapters.FilterSubCategoryTypesAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment {

  @BindView(R.id.applyButton)
  Button applyButton;
  /**
   * Set only when there is more than one subcategory; subCategoryTypesAdapter is used when there
   * is exactly one.
   */
  protected FilterAdapter filterAdapter;
  @BindView(R.id.filterLayout)
  LinearLayout filterLayout;
  @BindView(R.id.filterRecycler)
  RecyclerView filterRecycler;
  @BindView(R.id.reset)
  Button reset;
  protected int categoryId;
  protected List<SubCategory> subCategories;
  /**
   * The outer index matches the position in subCategories; each inner list holds the selected
   * SubCategoryType ids.
   */
  protected ArrayList<ArrayList<Integer>> selectedIds = new ArrayList<>();
  protected FilterSubCategoryTypesAdapter subCategoryTypesAdapter;
  private FilterInterface filterInterface;
  private View rootView;
  private boolean singleSelection;


  private void initUI() {
    try {
      filterInterface = (FilterInterface) getActivity();
    } catch (ClassCastException e) {
      // Rethrows with a message that names the activity, so a host that lacks the interface fails
      // right away.
      throw new ClassCastException(getActivity().toString() + " must implement FilterInterface");
    }
    // The layout stays invisible unless fillOffersFilters finds at least one subcategory.
    filterLayout.setVisibility(View.INVISIBLE);
    reset.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.reset_text_selector));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    filterRecycler.setLayoutManager(linearLayoutManager);
    fillOffersFilters();
  }

  public static FilterFragment newInstance(int categoryId, ArrayList<ArrayList<Integer>> subCategoryId, List<SubCategory> filterList,boolean singleSelection) {
    FilterFragment fragment = new FilterFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("CATEGORY_ID", categoryId);
    bundle.putSerializable("SELECTED_SUB_CATEGORIES_IDS", subCategoryId);
    // putParcelableArrayList needs an ArrayList, so the list is wrapped; a null filterList throws
    // NullPointerException here.
    bundle.putParcelableArrayList("SUB_CATEGORIES", new ArrayList<>(filterList));
    bundle.putBoolean("SINGLE_SELECTION",singleSelection);
    fragment.setArguments(bundle);
    return fragment;
  }


  private void resetSelectedIndexes() {
    // Adds one empty list per subcategory, so three subcategories give [[], [], []].
    selectedIds = new ArrayList<>(subCategories.size());
    for (SubCategory subCategory : subCategories) {
      ArrayList<Integer> currentSub = new ArrayList<>();
      selectedIds.add(currentSub);
    }
  }


  // ----- Logic -----
  protected void fillOffersFilters() {
    // With no subcategories, both adapters stay null and the layout stays hidden.
    if (subCategories == null || subCategories.isEmpty()) {
      return;
    }
    if (subCategories.size() == 1) {
      subCategoryTypesAdapter = new FilterSubCategoryTypesAdapter(subCategories, getActivity(), selectedIds, singleSelection);
      filterRecycler.setAdapter(subCategoryTypesAdapter);
    } else {
      filterAdapter = new FilterAdapter(subCategories, getActivity(), selectedIds, singleSelection);
      filterAdapter.expandAllParents();
      filterRecycler.setAdapter(filterAdapter);
    }
    filterLayout.setVisibility(View.VISIBLE);
    // Runs after the adapters are built, so the tracking here starts from empty lists whatever ids
    // came in through the arguments.
    resetSelectedIndexes();
  }

  // ----- Events Handling -----

  @OnClick
  void onApplyButtonClick() {
    // Passes the same list objects this fragment holds, not copies.
    filterInterface.applyFilter(subCategories, selectedIds);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_filter, container, false);
    if (getArguments() != null) {
      categoryId = getArguments().getInt("CATEGORY_ID");
      selectedIds = (ArrayList<ArrayList<Integer>>) getArguments().getSerializable("SELECTED_SUB_CATEGORIES_IDS");
      subCategories = (ArrayList<SubCategory>) getArguments().getSerializable("SUB_CATEGORIES");
      singleSelection=getArguments().getBoolean("SINGLE_SELECTION", false);
    }
    ButterKnife.bind(this, rootView);
    // initUI uses the bound views, so ButterKnife.bind must come first.
    initUI();
    return rootView;
  }

  @OnClick
  void onResetButtonClick() {
    resetSelectedIndexes();
    // A non-null filterAdapter means the multi-subcategory layout is in use; otherwise the
    // single-subcategory adapter is reset.
    if (filterAdapter != null) {
      filterAdapter.resetSelectedIndexes();
      filterAdapter.notifyDataSetChanged();
    } else {
      subCategoryTypesAdapter.resetSelectedIndexes();
      subCategoryTypesAdapter.notifyDataSetChanged();
    }
    reset.setEnabled(false);
    applyButton.setEnabled(false);
    filterInterface.reset();
  }


  public void selectFilter(SubCategory subCategory, SubCategoryType subCategoryType, int indexOfParent, int indexOfChild) {

    reset.setEnabled(true);
    applyButton.setEnabled(true);
    // In single-selection mode the subcategory's list is cleared first, so it keeps one id. The
    // add below runs in both modes: with [5], picking 7 gives [7] in single mode and [5, 7]
    // otherwise.
    if (singleSelection)
     selectedIds.get(indexOfParent).clear();
      selectedIds.get(indexOfParent).add(subCategoryType.getSubCategoryTypeId());


  }

  public void unSelectFilter(SubCategory subCategory, SubCategoryType subCategoryType, int indexOfParent, int indexOfChild) {

    // boxed so the id is removed as a value, not as a list position
    selectedIds.get(indexOfParent).remove(Integer.valueOf(subCategoryType.getSubCategoryTypeId()));
    // Returns early while any subcategory still has a selection, so the buttons are disabled only
    // once every list is empty.
    for (ArrayList<Integer> integers : selectedIds) {
      if (!integers.isEmpty()) {
        return;
      }
    }
    reset.setEnabled(false);
    applyButton.setEnabled(false);
  }

}
