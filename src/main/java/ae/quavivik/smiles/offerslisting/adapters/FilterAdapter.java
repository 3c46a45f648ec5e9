/*
 * Shows filter groups as parent rows that are kept expanded, with checkable child options, and
 * tracks which options are ticked. selectedIndexes holds the checked child positions for each
 * group, and the owning Context, which must implement FilterInterface, is told of each select.
 * Preselected ids are used up on bind: when a child whose type id is in its group's list is bound,
 * that id is removed, the position is marked checked and selectFilter fires, so each preselection
 * is reported once. In single-selection mode a tap clears the group's other checks before
 * recording the new state.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType;
import ae.quavivik.smiles.interfaces.FilterInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends ExpandableRecyclerAdapter<SubCategory, SubCategoryType, FilterAdapter.SubCategoryViewHolder, FilterAdapter.SubCategoryTypeViewHolder> {
    private List<SubCategory> subCategories;
    private final Context mContext;
    /**
     * Copied group by group in the constructor, so removing used-up ids leaves the caller's lists
     * untouched; indexed by parent position, like subCategories.
     */
    private final ArrayList<ArrayList<Integer>> selectedIds;
    private FilterInterface filterInterface;
    /**
     * One list of checked child positions per group, indexed like subCategories.
     */
    private ArrayList<ArrayList<Integer>> selectedIndexes = new ArrayList<>();
    private final boolean singleSelection;

    /**
     * Throws ClassCastException with a readable message when context does not implement
     * FilterInterface.
     */
    public FilterAdapter(List<SubCategory> SubCategoryList, Context context, ArrayList<ArrayList<Integer>> selectedIds, boolean singleSelection) {
        super(SubCategoryList);
        mContext = context;
        subCategories = SubCategoryList;
        this.selectedIds = new ArrayList<>();
        this.singleSelection = singleSelection;
        // A null selectedIds leaves the copy empty, and bind then skips preselection.
        if (selectedIds != null) {
            for (ArrayList<Integer> SubCategoryTypesList : selectedIds) {
                this.selectedIds.add(new ArrayList<Integer>(SubCategoryTypesList));
            }
        }
        // Must run after subCategories is set, because it builds one list per group.
        resetSelectedIndexes();
        try {
            filterInterface = (FilterInterface) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(mContext.toString() + " must implement FilterInterface");
        }

        setExpandCollapseListener(new ExpandCollapseListener() {
            @Override
            public void onParentCollapsed(int parentPosition) {
                // Groups are kept expanded
                expandParent(parentPosition);
            }

            @Override
            public void onParentExpanded(int parentPosition) {

            }
        });
    }

    /**
     * Drops every checked position, leaving one empty list per current group; preselected ids that
     * bind has already used up are not restored.
     */
    public void resetSelectedIndexes() {
        selectedIndexes = new ArrayList<>(subCategories.size());
        for (SubCategory subCategory : subCategories) {
            selectedIndexes.add(new ArrayList<Integer>());
        }
    }

    @Override
    public void onBindChildViewHolder(SubCategoryTypeViewHolder childViewHolder, int parentPosition, int childPosition, SubCategoryType child) {
        childViewHolder.bind(child);
    }

    @Override
    public void onBindParentViewHolder(SubCategoryViewHolder SubCategoryViewHolder, int parentPosition, SubCategory SubCategory) {
        SubCategoryViewHolder.bind(SubCategory);
    }

    @Override
    public SubCategoryTypeViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sort_by, viewGroup, false);
        return new SubCategoryTypeViewHolder(view);
    }

    @Override
    public SubCategoryViewHolder onCreateParentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_filter_parent_header, viewGroup, false);
        return new SubCategoryViewHolder(view);
    }

    public class SubCategoryViewHolder extends ParentViewHolder {
        private TextView title;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }

        public void bind(SubCategory subCategory) {
            title.setText(subCategory.getSubCategoryName());
        }
    }

    public class SubCategoryTypeViewHolder extends ChildViewHolder {
        public CheckedTextView checkedText;
        public LinearLayout layout;

        public SubCategoryTypeViewHolder(View itemView) {
            super(itemView);
            checkedText = (CheckedTextView) itemView.findViewById(R.id.checkedText);
            // The color comes from a color state list, so the text can change color when the item
            // is checked.
            checkedText.setTextColor(ContextCompat.getColorStateList(mContext, R.color.sort_by_checked_text_back));
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }

        /**
         * Runs on every bind, so the preselection check and the click listener are redone each
         * time the row is shown.
         */
        public void bind(SubCategoryType subCategoryType) {

            checkedText.setText(subCategoryType.getSubCategoryTypeName());

            if (selectedIds != null && !selectedIds.isEmpty()) {
                // Both lists are indexed by parent position, so a non-empty selectedIds needs an
                // entry for every group, or get throws.
                if (selectedIds.get(getParentAdapterPosition()) != null && !selectedIds.get(getParentAdapterPosition()).isEmpty() && selectedIds.get(getParentAdapterPosition()).contains(subCategoryType.getSubCategoryTypeId())) {
                    // Removing the id stops a later rebind of this row from reporting the same
                    // preselection again.
                    selectedIds.get(getParentAdapterPosition()).remove(Integer.valueOf(subCategoryType.getSubCategoryTypeId()));
                    selectedIndexes.get(getParentAdapterPosition()).add(getChildAdapterPosition());
                    if (filterInterface != null) {
                        filterInterface.selectFilter(subCategories.get(getParentAdapterPosition()), subCategoryType, getParentAdapterPosition(), getChildAdapterPosition());
                    }
                }
            }

            // The check state comes from selectedIndexes rather than the view, so a recycled row
            // shows its own group's choices.
            checkedText.setChecked(selectedIndexes.get(getParentAdapterPosition()).contains(getChildAdapterPosition()));
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Toggling first means isChecked below gives the state after the tap.
                    checkedText.toggle();
                    if (singleSelection) {
                        // Clearing before the add leaves at most the tapped position checked in
                        // this group; other rows redraw through notifyDataSetChanged below.
                        selectedIndexes.get(getParentAdapterPosition()).clear();
                    }
                    if (checkedText.isChecked()) {
                        selectedIndexes.get(getParentAdapterPosition()).add(getChildAdapterPosition());
                        if (filterInterface != null) {
                            filterInterface.selectFilter(subCategories.get(getParentAdapterPosition()), subCategoryType, getParentAdapterPosition(), getChildAdapterPosition());
                        }
                    } else {
                        // Integer.valueOf makes remove work by value, not by index: position 2
                        // removes the entry equal to 2, not the third entry.
                        selectedIndexes.get(getParentAdapterPosition()).remove(Integer.valueOf(getChildAdapterPosition()));
                        filterInterface.unSelectFilter(subCategories.get(getParentAdapterPosition()), subCategoryType, getParentAdapterPosition(), getChildAdapterPosition());
                    }
                    // Rebinding every row refreshes the check marks in other rows, which a
                    // single-selection clear needs.
                    notifyDataSetChanged();
                }
            });
        }

    }

}
