/*
 * Lets the user pick one transaction sub category type. onCreateView reads the sub categories and
 * selected indexes from the arguments, binds views, then builds one of two adapters. A flat list
 * of types is used when the data holds exactly one unnamed sub category. Otherwise an expandable
 * list grouped by sub category is used. The selection getters and resetSelectedIndexes repeat the
 * same test, so they always talk to whichever adapter was built. They must not be called before
 * onCreateView has run.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionSubCategory;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionSubCategoryType;
import ae.quavivik.smiles.transactions.adapters.TransactionSingleSelectionFilterAdapter;
import ae.quavivik.smiles.transactions.adapters.TransactionSingleSelectionNestedFilterAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TransactionSingleSelectionFilterFragment extends BaseFragment {

    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;

    @BindView(R.id.filterRecycler)
    RecyclerView filterRecycler;

    /**
     * Built only in grouped mode; null in flat mode.
     */
    protected TransactionSingleSelectionNestedFilterAdapter filterAdapter;
    /**
     * Built only in flat mode; null in grouped mode.
     */
    protected TransactionSingleSelectionFilterAdapter subCategoryTypesAdapter;
    protected List<TransactionSubCategory> subCategories;
    /**
     * -1 means nothing selected, as set by resetSelectedIndexes or by newInstance.
     */
    protected int selectedSubCategoryIndex, selectedSubCategoryTypeIndex;
    private View rootView;
    protected int categoryId;

    private void initUI() {
        // Kept invisible until fillFilterList finds data, so a null or empty list leaves the area
        // hidden.
        filterLayout.setVisibility(View.INVISIBLE);
        LinearLayoutManager lmg = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        filterRecycler.setLayoutManager(lmg);
        fillFilterList();
    }

    /**
     * Derives the sub category index from the type id. Any type id other than -1 selects sub
     * category 0, e.g. type 3 gives sub category 0 and type 3. A type id of -1 gives -1 for both.
     */
    public static TransactionSingleSelectionFilterFragment newInstance(List<TransactionSubCategory> categories,
                                                                      int selectedSubCategoryTypeId) {
        TransactionSingleSelectionFilterFragment fragment = new TransactionSingleSelectionFilterFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("SUB_CATEGORIES", new ArrayList<>(categories));
        args.putInt("SELECTED_SUB_CATEGORY_TYPE_ID", selectedSubCategoryTypeId);
        if (selectedSubCategoryTypeId != -1) {
            args.putInt("SELECTED_SUB_CATEGORY_ID", 0);
        } else {
            args.putInt("SELECTED_SUB_CATEGORY_ID", -1);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores both indexes as given, for data with several named sub categories.
     */
    public static TransactionSingleSelectionFilterFragment newInstance(List<TransactionSubCategory> categories,
                                                                      int selectedSubCategoryId,
                                                                      int selectedSubCategoryTypeId) {
        TransactionSingleSelectionFilterFragment fragment = new TransactionSingleSelectionFilterFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("SUB_CATEGORIES", new ArrayList<>(categories));
        args.putInt("SELECTED_SUB_CATEGORY_ID", selectedSubCategoryId);
        args.putInt("SELECTED_SUB_CATEGORY_TYPE_ID", selectedSubCategoryTypeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes the layout visible only after an adapter is set; null or empty data changes nothing.
     */
    protected void fillFilterList() {
        if (subCategories != null && !subCategories.isEmpty()) {
            // a single unnamed sub category is shown as a flat list of its types
            if (subCategories.size() == 1 && (subCategories.get(0).getSubCategoryName() == null ||
                    subCategories.get(0).getSubCategoryName().isEmpty())) {
                subCategoryTypesAdapter = new TransactionSingleSelectionFilterAdapter(subCategories,
                        getActivity(), selectedSubCategoryTypeIndex);
                filterRecycler.setAdapter(subCategoryTypesAdapter);
            } else {
                filterAdapter = new TransactionSingleSelectionNestedFilterAdapter(subCategories,
                        getActivity(), selectedSubCategoryIndex, selectedSubCategoryTypeIndex);
                // Expands every group so all types are visible without tapping a header.
                filterAdapter.expandAllParents();
                filterRecycler.setAdapter(filterAdapter);
            }
            filterLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null in flat mode because the single unnamed sub category offers no choice.
     */
    public TransactionSubCategory getSelectedSubCategory() {
        if (subCategories.size() == 1 && (subCategories.get(0).getSubCategoryName() == null ||
                subCategories.get(0).getSubCategoryName().isEmpty()))
            return null;
        else
            return filterAdapter.getSelectedSubCategory();
    }

    public TransactionSubCategoryType getSelectedSubCategoryType() {
        if (subCategories.size() == 1 && (subCategories.get(0).getSubCategoryName() == null ||
                subCategories.get(0).getSubCategoryName().isEmpty())) {
            return subCategoryTypesAdapter.getSelectedCategory();
        } else
            return filterAdapter.getSelectedSubCategoryType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transaction_type_filter, container, false);
        if (this.getArguments() != null) {
            categoryId = getArguments().getInt("CATEGORY_ID");
            selectedSubCategoryIndex = getArguments().getInt("SELECTED_SUB_CATEGORY_ID");
            selectedSubCategoryTypeIndex = getArguments().getInt("SELECTED_SUB_CATEGORY_TYPE_ID");
            subCategories = (ArrayList<TransactionSubCategory>) getArguments().getSerializable("SUB_CATEGORIES");
        }
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    /**
     * Clears both the fragment's indexes and the active adapter's selection. Like the getters, it
     * needs subCategories to be non-null.
     */
    public void resetSelectedIndexes() {
        selectedSubCategoryIndex = -1;
        selectedSubCategoryTypeIndex = -1;
        if (subCategories.size() == 1 && (subCategories.get(0).getSubCategoryName() == null ||
                subCategories.get(0).getSubCategoryName().isEmpty()))
            subCategoryTypesAdapter.resetSelectedIndexes();
        else
            filterAdapter.resetSelectedIndexes();
    }
}
