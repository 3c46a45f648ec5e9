/*
 * Shows each TransactionSubCategory as a header that stays expanded, with its
 * TransactionSubCategoryType children as checkable rows beneath it, and allows at most one checked
 * child across all groups. The choice is a pair of positions, selectedSubCategoryId for the group
 * and selectedSubCategoryTypeId for the child within it, where -1 means none. Child clicks set or
 * clear both ids, then rebind every row so that a check elsewhere disappears. Callers read the
 * choice through the two getters and clear it with resetSelectedIndexes.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionSubCategory;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionSubCategoryType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TransactionSingleSelectionNestedFilterAdapter extends ExpandableRecyclerAdapter<TransactionSubCategory,
        TransactionSubCategoryType, TransactionSingleSelectionNestedFilterAdapter.SubCategoryViewHolder,
        TransactionSingleSelectionNestedFilterAdapter.SubCategoryTypeViewHolder > {
    private final Context mContext;
    private ArrayList<ArrayList<Integer>> selectedIndexes = new ArrayList<>();
    private TransactionSubCategory selectedSubCategory;
    private TransactionSubCategoryType selectedSubCategoryType;
    private List<TransactionSubCategory> subCategories;
    /**
     * Group position of the checked child, or -1. It is set and cleared together with
     * selectedSubCategoryTypeId by the click handler and resetSelectedIndexes, and its starting
     * value comes unchecked from the constructor.
     */
    private int selectedSubCategoryId;
    private int selectedSubCategoryTypeId;

    private final boolean singleSelection;

    public TransactionSingleSelectionNestedFilterAdapter(List<TransactionSubCategory> subCategories, Context mContext, int selectedSubCategoryId, int selectedSubCategoryTypeId) {
        super(subCategories);
        this.mContext = mContext;
        this.subCategories = subCategories;
        this.selectedSubCategoryId = selectedSubCategoryId;
        this.selectedSubCategoryTypeId = selectedSubCategoryTypeId;
        singleSelection = true;
        // Parents always stay expanded: a collapse is immediately undone
        setExpandCollapseListener(new ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {

            }

            @Override
            public void onParentCollapsed(int parentPosition) {
                expandParent(parentPosition);
            }
        });
    }

    public TransactionSubCategory getSelectedSubCategory() {
        return selectedSubCategoryId != -1 ? subCategories.get(selectedSubCategoryId) : null;
    }

    public TransactionSubCategoryType getSelectedSubCategoryType() {
        // Only the type id is tested, so a non-negative type id requires a valid group id too; the
        // click handler and the reset keep the two ids in step.
        return selectedSubCategoryTypeId != -1 ? subCategories.get(selectedSubCategoryId).getChildList().get(selectedSubCategoryTypeId) : null;
    }

    public void resetSelectedIndexes() {
        // Both ids go to -1 and every row is rebound, so nothing shows as checked and both getters
        // return null.
        selectedSubCategoryTypeId = -1;
        selectedSubCategoryId = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindChildViewHolder(SubCategoryTypeViewHolder holder, int parentPosition, int childPosition, TransactionSubCategoryType child) {
        holder.bind(child);
    }

    @Override
    public void onBindParentViewHolder(SubCategoryViewHolder holder, int parentPosition, TransactionSubCategory parent) {
        holder.bind(parent);
    }

    @Override
    public SubCategoryTypeViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        // Children use the sub-category row layout, while parents below use the header layout;
        // only children carry a checked text.
        View view = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.row_transaction_filter_subcategory, childViewGroup, false);
        return new SubCategoryTypeViewHolder(view);
    }

    @Override
    public SubCategoryViewHolder onCreateParentViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.row_transaction_filter_parent_header, childViewGroup, false);
        return new SubCategoryViewHolder(view);

    }

    public class SubCategoryViewHolder extends ParentViewHolder {
        private TextView title;

        /**
         * Only the title view is looked up; headers carry no click handling here beyond what
         * ParentViewHolder provides.
         */
        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }

        public void bind(TransactionSubCategory subCategory) {
            title.setText(subCategory.getSubCategoryName());
        }
    }

    public class SubCategoryTypeViewHolder extends ChildViewHolder {
        public CheckedTextView checkedText;
        public LinearLayout layout;

        public SubCategoryTypeViewHolder(View itemView) {
            super(itemView);
            checkedText = (CheckedTextView) itemView.findViewById(R.id.checkedText);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }


        public void bind(TransactionSubCategoryType subCategoryType  ) {

             checkedText.setText(subCategoryType.getSubCategoryTypeName());
                // A child is checked only when both its group position and its position within
                // that group match the stored pair. For a stored pair of (1, 0), child 0 of group
                // 1 is checked, while child 0 of group 0 is not.
                checkedText.setChecked(selectedSubCategoryId == getParentAdapterPosition() && selectedSubCategoryTypeId == getChildAdapterPosition());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling a checked row unchecks it and clears the choice, so unlike the
                        // flat filter list this list can be left with nothing selected.
                        checkedText.toggle();
                        if (checkedText.isChecked()){
                            selectedSubCategoryId = getParentAdapterPosition();
                            selectedSubCategoryTypeId = getChildAdapterPosition();
                            // The library reports -1 when the holder has no current position, so
                            // the selected objects are only looked up for real positions.
                            if(selectedSubCategoryId !=-1 ){
                                selectedSubCategory = subCategories.get(selectedSubCategoryId);
                                if(selectedSubCategoryTypeId !=-1)
                                    selectedSubCategoryType = subCategories.get(selectedSubCategoryId).getChildList().get(selectedSubCategoryTypeId);
                            }
                        }
                        else{
                            selectedSubCategoryId = -1;
                            selectedSubCategoryTypeId = -1;
                        }

                        // The whole list is rebound rather than a single item, because the
                        // previously checked row can sit in any group.
                        notifyDataSetChanged();
                    }
                });


        }
    }
}
