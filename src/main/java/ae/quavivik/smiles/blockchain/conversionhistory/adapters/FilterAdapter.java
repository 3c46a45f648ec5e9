/*
 * Lists loyalty program target codes as a single-choice list for the filter sheet and reports taps
 * to the hosting context. selectedIndex decides which row is drawn checked. A tap updates
 * selectedIndex, calls OnFilterSelect.selectFilter with the tapped program's code and index, and
 * then redraws all rows so only the new row stays checked.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.interfaces.OnFilterSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private final OnFilterSelect onFilterSelect;
    private ArrayList<LoyaltyProgram> filterArray;
    private Context mContext;
    private int selectedIndex;

    public FilterAdapter(ArrayList<LoyaltyProgram> filterArray, Context c, int selectedIndex) {
        this.filterArray = filterArray;
        this.mContext = c;
        this.selectedIndex = selectedIndex;
        try {
            // The context must implement OnFilterSelect; otherwise the cast fails and a
            // ClassCastException naming the context is thrown.
            this.onFilterSelect = (OnFilterSelect) mContext;
        } catch (final ClassCastException e) {
            throw new ClassCastException(mContext.toString() + " must implement OnSortSelect");
        }
    }

    @NonNull
    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sort_by, parent, false);
        return new FilterAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return (filterArray == null) ? 0 : filterArray.size();
    }

    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder holder, int position) {
        // For a null entry, nothing on the holder is set here, including its text, check state and
        // click listener.
        if (filterArray.get(position) != null) {
            holder.checkedText.setText(filterArray.get(position).getTargetLoyaltyProgramCode());
            // Compares against the holder's live position. For example, with selectedIndex 2 only
            // the row at position 2 shows as checked.
            holder.checkedText.setChecked(selectedIndex == holder.getAbsoluteAdapterPosition());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) means the holder has no current adapter position, so the
                    // tap is ignored rather than indexing filterArray with -1.
                    if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Checks the tapped view at once. notifyDataSetChanged then rebinds every row
                    // against the new selectedIndex, which unchecks the previously selected row.
                    holder.checkedText.setChecked(true);
                    selectedIndex = holder.getAbsoluteAdapterPosition();
                    if (onFilterSelect != null) {
                        onFilterSelect.selectFilter(filterArray.get(holder.getAbsoluteAdapterPosition()).getTargetLoyaltyProgramCode(), selectedIndex);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Non-static, so the holder can use the adapter's mContext to load the label's colour state
     * list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkedText)
        CheckedTextView checkedText;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkedText.setTextColor(ContextCompat.getColorStateList(mContext, R.color.sort_by_checked_text_back));
        }
    }
}
