/*
 * Lists sort labels as checkable rows and keeps at most one checked through selectedIndex. The
 * hosting Context must implement OnSortSelect and is told which label was chosen. A click toggles
 * the row, records or clears the index and redraws all rows, so the row checked before loses its
 * check.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.OnSortSelect;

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

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {

    private String[] sortArray;
    private Context mContext;
    private final OnSortSelect onSortSelect;
    /**
     * Holds the adapter position of the checked row, or -1 once that row is tapped again; a value
     * outside the array checks no row.
     */
    private int selectedIndex;

    public SortByAdapter(String[] sortArray, Context context, int selectedIndex) {
        this.sortArray = sortArray;
        this.mContext = context;
        this.selectedIndex = selectedIndex;
        try {
            // The cast fails unless the Context implements OnSortSelect, and the failure is
            // rethrown with a message naming the Context.
            onSortSelect = (OnSortSelect) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(mContext.toString() + " must implement OnSortSelect");
        }
    }

    @Override
    public int getItemCount() {
        return (sortArray == null) ? 0 : sortArray.length;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String sort = sortArray[position];
        if (sort != null) {
            holder.checkedText.setText(sort);
            holder.checkedText.setChecked(selectedIndex == holder.getAbsoluteAdapterPosition());
            holder.layout.setOnClickListener((v) -> {
                // Ignores clicks on a holder that is no longer tied to a position, since
                // NO_POSITION is -1 and would index sortArray out of range.
                if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                holder.checkedText.toggle();
                if (holder.checkedText.isChecked()) {
                    selectedIndex = holder.getAbsoluteAdapterPosition();
                    if (onSortSelect != null) {
                        onSortSelect.selectSort(sortArray[holder.getAbsoluteAdapterPosition()], selectedIndex);
                    }
                } else {
                    // Unchecking calls no OnSortSelect method, so the listener hears only about
                    // new picks.
                    selectedIndex = -1;
                }
                // Redraws so that the previous row is shown unchecked; moving from index 2 to 0
                // rebinds row 2 with selectedIndex 0, which unchecks it.
                notifyDataSetChanged();
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sort_by, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkedText)
        CheckedTextView checkedText;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkedText.setTextColor(ContextCompat.getColorStateList(mContext, R.color.sort_by_checked_text_back));
        }

    }
}
