/*
 * Shows the subcategory types of the first SubCategory as checkable rows and reports each check or
 * uncheck to the hosting Context, which must implement FilterInterface. Preselected type ids are
 * copied in. When a row with a matching id is first bound, that id is consumed from the copy, the
 * row's position is recorded and selectFilter is fired as if the row were clicked. A click toggles
 * the row and updates the recorded positions, which are cleared first in single-selection mode. It
 * then calls the interface and redraws every row. Rows, ids and positions are all taken from index
 * 0 of their lists.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class FilterSubCategoryTypesAdapter extends RecyclerView.Adapter<FilterSubCategoryTypesAdapter.ViewHolder> {

    private List<SubCategory> subCategories;
    private Context mContext;
    private FilterInterface filterInterface;
    private boolean singleSelection;
    /**
     * Holds one list of checked adapter positions per SubCategory; only the first list is read or
     * changed.
     */
    private ArrayList<ArrayList<Integer>> selectedIndexes = new ArrayList<>();
    /**
     * A copy of the caller's preselected ids, with each inner list copied too, so removals during
     * binding leave the caller's lists untouched.
     */
    private final ArrayList<ArrayList<Integer>> selectedIds;

    public FilterSubCategoryTypesAdapter(List<SubCategory> subCategories, Context context, ArrayList<ArrayList<Integer>> selectedIds, boolean singleSelection) {
        this.subCategories = subCategories;
        this.mContext = context;
        this.singleSelection = singleSelection;
        this.selectedIds = new ArrayList<ArrayList<Integer>>();
        if (selectedIds != null)
            for (ArrayList<Integer> sel : selectedIds)
                this.selectedIds.add(new ArrayList<>(sel));
        resetSelectedIndexes();
        try {
            // The cast fails unless the Context implements FilterInterface, and the failure is
            // rethrown with a message naming the Context.
            filterInterface = (FilterInterface) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(mContext.toString() + " must implement FilterInterface");
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the first subcategory only, and a null type list gives zero
        // rows.
        return subCategories.get(0).getSubCategoryTypes() != null ? subCategories.get(0).getSubCategoryTypes().size() : 0;
    }

    public void resetSelectedIndexes() {
        // Discards every recorded position and adds one empty list per subcategory; for example,
        // three subcategories give three empty lists.
        selectedIndexes = new ArrayList<>(subCategories.size());
        for (SubCategory subCategory : subCategories) {
            selectedIndexes.add(new ArrayList<>());
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SubCategoryType typeVo = subCategories.get(0).getSubCategoryTypes().get(position);
        if (typeVo != null) {
            holder.checkedText.setText(typeVo.getSubCategoryTypeName());
            // Each preselected id is removed once it is matched. A later rebind of the same row
            // therefore neither records its position twice nor calls selectFilter again.
            if (selectedIds != null && !selectedIds.isEmpty() && selectedIds.get(0) != null && !selectedIds.get(0).isEmpty() && selectedIds.get(0).contains(typeVo.getSubCategoryTypeId())) {
                selectedIds.get(0).remove(Integer.valueOf(typeVo.getSubCategoryTypeId()));
                selectedIndexes.get(0).add(holder.getAbsoluteAdapterPosition());
                if (filterInterface != null) {
                    filterInterface.selectFilter(subCategories.get(0), typeVo, 0, holder.getAbsoluteAdapterPosition());
                }
            }
            // The checked state is taken from the recorded positions rather than the view, because
            // recycled views keep their old state.
            holder.checkedText.setChecked(selectedIndexes.get(0).contains(holder.getAbsoluteAdapterPosition()));
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.checkedText.toggle();
                    if(singleSelection){
                        // After this clear, a click leaves at most this row's position recorded.
                        selectedIndexes.get(0).clear();
                    }
                    if (holder.checkedText.isChecked()) {
                        selectedIndexes.get(0).add(holder.getAbsoluteAdapterPosition());
                        if (filterInterface != null)
                            filterInterface.selectFilter(subCategories.get(0), typeVo, 0, holder.getAbsoluteAdapterPosition());
                    } else {
                        selectedIndexes.get(0).remove(Integer.valueOf(holder.getAbsoluteAdapterPosition()));
                        filterInterface.unSelectFilter(subCategories.get(0), typeVo, 0, holder.getAbsoluteAdapterPosition());
                    }
                    // All rows are redrawn so that rows dropped by the single-selection clear show
                    // as unchecked.
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public FilterSubCategoryTypesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sort_by, parent, false);
        return new FilterSubCategoryTypesAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkedText)
        CheckedTextView checkedText;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The text colour is set from a colour state list, so it follows the CheckedTextView's
            // checked state.
            checkedText.setTextColor(ContextCompat.getColorStateList(mContext, R.color.sort_by_checked_text_back));
        }

    }
}
