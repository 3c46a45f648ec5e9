/*
 * Shows filters as rows with a title and a checkbox, lets the user toggle them, and reports how
 * many are selected. The selected state lives on each Filters object, so toggles change the
 * caller's list in place. A tap on the checkbox or on the whole row flips that item, rebinds its
 * row, and calls OnItemStateChanged.onItemClick with a fresh count from getSelectedCount. Selected
 * rows get the semibold font, the rest the medium one.
 */
package ae.quavivik.smiles.mamba.filter.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CheckedItemsAdapter extends RecyclerView.Adapter<CheckedItemsAdapter.ViewHolder> {

    /**
     * Loaded once in the constructor so binding a row does not look fonts up again.
     */
    private Typeface typeFaceSelected, typeFaceUnSelected;

    private Activity mActivity;
    private List<Filters> filtersList;
    private OnItemStateChanged onItemStateChanged;

    public CheckedItemsAdapter(Activity activity, List<Filters> filtersList,
                               OnItemStateChanged onItemStateChanged) {
        mActivity = activity;
        this.filtersList = filtersList;
        this.onItemStateChanged = onItemStateChanged;

        typeFaceSelected = ResourcesCompat.getFont(activity, R.font.montserrat_semibold);
        typeFaceUnSelected = ResourcesCompat.getFont(activity, R.font.montserrat_medium);
    }

    @Override
    public int getItemCount() {
        return filtersList == null ? 0 : filtersList.size();
    }

    /**
     * Counts by a full scan, unlike getItemCount, which treats a null list as empty. Example:
     * three items with the first and third selected give 2.
     */
    public int getSelectedCount() {
        int count = 0;
        for (Filters filters : filtersList) {
            if (filters.isSelected()) {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * Returns null for an empty list but an empty ArrayList when items exist and none is selected.
     */
    public ArrayList<Filters> getSelectedFiltersList() {
        ArrayList<Filters> selectedFiltersList = null;
        if (filtersList.size() > 0) {
            selectedFiltersList = new ArrayList<>();
            for (int i = 0; i < filtersList.size(); i++) {
                if (filtersList.get(i).isSelected()) {
                    selectedFiltersList.add(filtersList.get(i));
                }
            }
        }
        return selectedFiltersList;
    }

    public void setFilterList(ArrayList<Filters> filtersList) {
        this.filtersList = filtersList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_title.setText(filtersList.get(position).getName());

        // The old listener is removed before setChecked, so setting a recycled checkbox does not
        // fire the previous row's listener and flip the wrong item.
        holder.cb_filter.setOnCheckedChangeListener(null);
        if (filtersList.get(position).isSelected()) {
            holder.cb_filter.setChecked(true);
            holder.tv_title.setTypeface(typeFaceSelected);
        } else {
            holder.cb_filter.setChecked(filtersList.get(position).isSelected());
            holder.tv_title.setTypeface(typeFaceUnSelected);
        }

        // Attached after the state is set, so it fires only on user taps; position is the
        // bind-time value, refreshed when notifyItemChanged rebinds the row.
        holder.cb_filter.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            filtersList.get(position).setSelected(isChecked);
            notifyItemChanged(position);
            onItemStateChanged.onItemClick(getSelectedCount());
        });

        // A row tap toggles the same flag; the rebind that follows sets the checkbox while its
        // listener is detached, so one tap gives one callback.
        holder.layout.setOnClickListener(v -> {
            filtersList.get(position).setSelected(!filtersList.get(position).isSelected());
            notifyItemChanged(position);
            onItemStateChanged.onItemClick(getSelectedCount());
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checked_list_item,
                parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        RelativeLayout layout;
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.cb_filter)
        AppCompatCheckBox cb_filter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemStateChanged {
        void onItemClick(int selectedCounter);
    }

}
