/*
 * Shows the sub-category types of the first entry in subCategories as a single-choice list of
 * checked rows; any later entries are never read. The choice is held as a row position in
 * selectedId, where -1 means none. Row clicks move the selection and rebind the old and new rows.
 * Callers read the choice through getSelectedCategory, and resetSelectedIndexes moves it back to
 * the first row.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionSubCategory;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionSubCategoryType;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TransactionSingleSelectionFilterAdapter extends RecyclerView.Adapter<TransactionSingleSelectionFilterAdapter.ViewHolder> {
    private final List<TransactionSubCategory> subCategories;
    private int selectedId;

    /**
     * Both fonts are loaded once here and shared by every row: semibold marks the checked row,
     * medium the others.
     */
    private final Typeface typeFaceSelected;
    private final Typeface typeFaceUnSelected;

    public TransactionSingleSelectionFilterAdapter(List<TransactionSubCategory> subCategories, Context mContext, int selectedId) {
        this.subCategories = subCategories;
        typeFaceSelected = ResourcesCompat.getFont(mContext, R.font.montserrat_semibold);
        typeFaceUnSelected = ResourcesCompat.getFont(mContext, R.font.montserrat_medium);
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        // Requires subCategories to hold at least one entry; a null type list in that entry gives
        // zero rows.
        return subCategories.get(0).getSubCategoryTypes() != null ? subCategories.get(0).getSubCategoryTypes().size() : 0;
    }

    public TransactionSubCategoryType getSelectedCategory(){
        // selectedId is used directly as an index, so any value other than -1 must be a valid
        // position in the first entry's type list.
        return selectedId == -1 ? null : subCategories.get(0).getSubCategoryTypes().get(selectedId);
    }

    public void resetSelectedIndexes() {
        // Position 0 becomes selected, not "none", so after a reset getSelectedCategory returns
        // the first type.
        selectedId = 0;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransactionSubCategoryType category = subCategories.get(0).getSubCategoryTypes().get(position);
        if(category != null) {
            holder.checkedText.setText(category.getSubCategoryTypeName());
            // The adapter position is used instead of the position parameter so that the listener
            // below reads the row's position at click time.
            holder.checkedText.setChecked(selectedId == holder.getAbsoluteAdapterPosition());
            holder.checkedText.setTypeface(holder.checkedText.isChecked() ? typeFaceSelected : typeFaceUnSelected);
            holder.layout.setOnClickListener(view -> {
                // Tapping the row that is already selected does nothing, so this list can never
                // end up with no selection by tapping.
                if (selectedId == holder.getAbsoluteAdapterPosition())
                    return;
                holder.checkedText.toggle();
                // Example: with row 2 selected, tapping row 4 checks it, rebinds row 2 as
                // unchecked, stores 4, and then rebinds row 4 so that it picks up the semibold
                // font.
                if (holder.checkedText.isChecked()) {
                    notifyItemChanged(selectedId);
                    selectedId = holder.getAbsoluteAdapterPosition();
                }
                notifyItemChanged(holder.getAbsoluteAdapterPosition());
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_filter_category, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkedText)
        CheckedTextView checkedText;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
