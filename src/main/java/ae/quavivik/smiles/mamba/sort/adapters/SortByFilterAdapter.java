/*
 * Renders sort options as a single-choice checkbox list. The row checked at the start comes from
 * the RESTAURANT_SORT_ID preference, read once at construction, and falls back to the first row
 * when nothing is stored. Tapping any other row moves the check, rebinds every row and reports the
 * new position to the listener.
 */
package ae.quavivik.smiles.mamba.sort.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList;
import ae.quavivik.smiles.interfaces.OnItemSelectedListener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SortByFilterAdapter extends RecyclerView.Adapter<SortByFilterAdapter.SortingViewHolder> {

    private List<SortingList> sortingLists;
    private Activity mActivity;
    /**
     * Position of the row most recently bound or tapped as selected. -1 means none is known yet.
     */
    private int mCurrentSelectedPosition = -1;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Filter value that counts as selected. It starts as the stored preference and then follows
     * taps, and the preference is never read again.
     */
    private String selectedFilter;

    public SortByFilterAdapter(Activity activity, List<SortingList> sortingLists,OnItemSelectedListener onItemSelectedListener) {
        this.sortingLists = sortingLists;
        this.mActivity = activity;
        this.selectedFilter = SharedPreferencesManager.getInstance().getString("RESTAURANT_SORT_ID");
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public int getItemCount() {
        return sortingLists == null ? 0 : sortingLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SortingViewHolder holder, int position) {
        // Selection is recomputed from selectedFilter on every bind, so the item's own selected
        // flag is overwritten rather than relied on.
        SortingList item = sortingLists.get(holder.getAbsoluteAdapterPosition());

        // With nothing stored, row 0 shows as checked, but the preference is not written until the
        // user taps.
        if (TextUtils.isEmpty(selectedFilter) && holder.getAbsoluteAdapterPosition()==0) {
            item.setSelected(true);
        } else {
            item.setSelected(item.getFilterValue().equals(selectedFilter));
        }
        holder.cb_sort.setChecked(sortingLists.get(holder.getAbsoluteAdapterPosition()).isSelected());

        if (item.isSelected()) {
            mCurrentSelectedPosition = holder.getAbsoluteAdapterPosition();
        }

        holder.tv_title.setText(sortingLists.get(holder.getAbsoluteAdapterPosition()).getName());
        View.OnClickListener clickListener = view -> {
            // Tapping the row that is already selected does nothing, so a choice can be changed
            // but never cleared. For example, with row 0 selected, tapping row 2 sets
            // selectedFilter to row 2's value, clears row 0's flag, sets the current position to
            // 2, rebinds all rows and then calls the listener with 2.
            if (holder.getAbsoluteAdapterPosition() != mCurrentSelectedPosition) {
                selectedFilter = item.getFilterValue();
                holder.cb_sort.setChecked(!item.isSelected());
                item.setSelected(!item.isSelected());
                if (mCurrentSelectedPosition != -1) {
                    sortingLists.get(mCurrentSelectedPosition).setSelected(false);
                }
                mCurrentSelectedPosition = holder.getAbsoluteAdapterPosition();
                // A full refresh rebinds every visible row, so the previous checkbox unchecks
                // based on the new selectedFilter.
                notifyDataSetChanged();
                // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION, which is -1, for a
                // holder no longer in the adapter, so the listener is skipped in that case.
                if(mCurrentSelectedPosition!=-1) {
                    mOnItemSelectedListener.onItemSelected(mCurrentSelectedPosition);
                }
            }
        };
        // The checkbox and the whole row share one listener, so a tap on either selects the
        // option.
        holder.cb_sort.setOnClickListener(clickListener);
        holder.layout.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public SortingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_by_filter_list_item, parent, false);
        return new SortingViewHolder(view);
    }

    class SortingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.cb_sort)
        AppCompatCheckBox cb_sort;

        SortingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
