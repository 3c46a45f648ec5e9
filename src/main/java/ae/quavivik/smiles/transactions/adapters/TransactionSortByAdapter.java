/*
 * Lists sort options as checkable rows, one per string, and tracks a single selected position. The
 * context passed in doubles as the selection listener. Binding checks the row whose position
 * equals the selected index. A row click toggles the row, updates the index and reports the choice
 * only when the row ends up checked. It then redraws every row so that no earlier row stays
 * checked.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.OnSortSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TransactionSortByAdapter extends RecyclerView.Adapter<TransactionSortByAdapter.ViewHolder> {
    private String[] sortArray;
    private Context mContext;
    /**
     * Position of the checked row, or -1 after the user unchecks it; any value outside 0 to
     * length-1 leaves every row unchecked.
     */
    private int selectedIndex;
    private final OnSortSelect onSortSelect;

    /**
     * The context must implement OnSortSelect or construction throws a ClassCastException naming
     * the context; a null context casts to a null listener, which the click handler checks for.
     */
    public TransactionSortByAdapter(String[] sortArray, Context mContext, int selectedIndex) {
        this.sortArray = sortArray;
        this.mContext = mContext;
        this.selectedIndex = selectedIndex;

        try {
            this.onSortSelect = (OnSortSelect) mContext;
        } catch (final ClassCastException e) {
            throw new ClassCastException(mContext.toString() + " must implement OnSortSelect");
        }
    }

    @Override
    public int getItemCount() {
        return sortArray == null ? 0 : sortArray.length;
    }

    @Override
    public TransactionSortByAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_transaction_filter_subcategory, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Lets the caller move the checkmark from outside; the full refresh rebinds every row against
     * the new index.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkedText)
        CheckedTextView checkedText;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(TransactionSortByAdapter.ViewHolder viewHolder, final int position) {
        String sortValue = sortArray[position];
        if (sortValue != null) {
            viewHolder.checkedText.setText(sortValue);
            viewHolder.checkedText.setChecked(selectedIndex == viewHolder.getAbsoluteAdapterPosition());
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggle flips the current state: clicking the checked row clears the
                    // selection to -1 without calling the listener, while clicking another row
                    // checks it and sends that option's text and position.
                    viewHolder.checkedText.toggle();
                    if (viewHolder.checkedText.isChecked()) {
                        selectedIndex = viewHolder.getAbsoluteAdapterPosition();
                        if (onSortSelect != null) {
                            onSortSelect.selectSort(sortArray[viewHolder.getAbsoluteAdapterPosition()], selectedIndex);
                        }
                    } else {
                        selectedIndex = -1;
                    }
                    // Without a full refresh, the previously checked row would keep its checkmark
                    // after another row is picked.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
