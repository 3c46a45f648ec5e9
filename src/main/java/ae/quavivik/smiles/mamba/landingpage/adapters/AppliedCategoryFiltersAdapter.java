/*
 * Feeds a horizontal RecyclerView whose rows are, in order, a filter button, an optional
 * sort/delivery button, and one row for each applied filter. getItemViewType chooses a row kind by
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Filter
 * rows use getIndex to turn an adapter position into a list index. Clicks go to the context as a
 * CategoryFilteredListener only when the context implements that interface. setFilters replaces
 * the list and redraws every row.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.interfaces.CategoryFilteredListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * The type Category filters adapter.
 */
public final class AppliedCategoryFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Stays null when the context does not implement CategoryFilteredListener, and then no row
     * gets a click handler.
     */
    private CategoryFilteredListener orderFoodQuickLinkListener;
    private List<Filters> filters;
    /**
     * When true, position 1 becomes the sort/delivery row and every filter row moves down by one.
     * It defaults to false.
     */
    private boolean showDeliveryButton;
    /**
     * Shown after the "sort by" label in the delivery row.
     */
    private String sortType;
    /**
     * These type ids must stay distinct, because onCreateViewHolder compares against them to
     * choose a layout.
     */
    private final int TYPE_FILTER_BUTTON = 1;
    private final int TYPE_DELIVERY_BUTTON = 2;
    private final int TYPE_FILTER = 3;

    /**
     * Instantiates a new Category filters adapter.
     *
     * @param context the context
     */
    public AppliedCategoryFiltersAdapter(final Context context, final List<Filters> filters) {
        mContext = context;
        if (mContext instanceof CategoryFilteredListener) {
            orderFoodQuickLinkListener = (CategoryFilteredListener) mContext;
        }
        this.filters = filters;
    }

    /**
     * Takes away the header rows in front of the filters. With the delivery row, position 2 maps
     * to index 0; without it, position 3 maps to index 2.
     */
    private int getIndex(int position) {
        return showDeliveryButton ? position - 2 : position - 1;
    }

    /**
     * Gives 0 for a null or empty list, which lets the filter button choose between the badge and
     * the plain icon.
     */
    public int getDataSize() {
        return filters != null && !filters.isEmpty() ? filters.size() : 0;
    }

    /**
     * Header rows are always counted, even with no filters. For example, 3 filters plus the
     * delivery row give 5; a null list without it gives 1.
     */
    @Override
    public int getItemCount() {
        if (filters != null && !filters.isEmpty()) {
            return filters.size() + (showDeliveryButton ? 2 : 1);
        } else {
            return showDeliveryButton ? 2 : 1;
        }
    }

    /**
     * This mirrors getIndex: position 0 is always the filter button, position 1 is the delivery
     * row only while showDeliveryButton is true, and everything later is a filter.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_FILTER_BUTTON;
        } else if (showDeliveryButton && position == 1) {
            return TYPE_DELIVERY_BUTTON;
        }
        return TYPE_FILTER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FilterViewHolder) {
            FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            // The index comes from the holder's current absolute position, not from the position
            // argument, so it follows that same header offset.
            Filters filter = filters.get(getIndex(holder.getAbsoluteAdapterPosition()));
            // A filter with an empty name keeps its list slot but hides its row.
            filterViewHolder.filterViewButton.setVisibility(StringUtils.isEmpty(filter.getName()) ? View.GONE : View.VISIBLE);
            filterViewHolder.title.setText(filter.getName());
            if (orderFoodQuickLinkListener != null) {
                filterViewHolder.imageViewRemove.setOnClickListener(view -> {
                    // The position is read again at click time, because rows may have moved since
                    // binding. NO_POSITION means the holder no longer maps to a row, so the click
                    // is ignored.
                    int clickedPosition = holder.getAbsoluteAdapterPosition();
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        // The listener gets the index into the filter list, not the adapter
                        // position, so it can remove that filter directly.
                        orderFoodQuickLinkListener.onRemoveFilterClick(getIndex(clickedPosition));
                    }
                });
            }

        } else if (holder instanceof FilterButtonViewHolder) {
            FilterButtonViewHolder filterButtonViewHolder = (FilterButtonViewHolder) holder;
            // With filters applied, the badge shows their count, for example "3", and the plain
            // icon is hidden; with none, the icon shows and the badge is hidden.
            if (getDataSize() > 0) {

                filterButtonViewHolder.filtersCountLayout.setVisibility(View.VISIBLE);
                filterButtonViewHolder.filtersCountText.setText(String.valueOf(filters.size()));
                filterButtonViewHolder.filtersImageview.setVisibility(View.GONE);
            } else {
                filterButtonViewHolder.filtersCountLayout.setVisibility(View.GONE);
                filterButtonViewHolder.filtersImageview.setVisibility(View.VISIBLE);
            }

            if (orderFoodQuickLinkListener != null) {
                filterButtonViewHolder.itemView.setOnClickListener(view -> {
                    orderFoodQuickLinkListener.onFilterButtonClick();
                });
            }


        } else if (holder instanceof DeliveryButtonViewHolder) {
            DeliveryButtonViewHolder deliveryButtonViewHolder = (DeliveryButtonViewHolder) holder;
            // The label comes from the sort_by string and the current sortType, formatted with the
            // device locale.
            deliveryButtonViewHolder.textViewSortingButton.setText(
                    String.format(Locale.getDefault(), "%s: %s", mContext.getString(R.string.sort_by), sortType)
            );
            if (orderFoodQuickLinkListener != null) {
                deliveryButtonViewHolder.itemView.setOnClickListener(view -> orderFoodQuickLinkListener.onDeliveryButtonClick());
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Any type other than the two button types inflates an applied-filter row.
        if (viewType == TYPE_FILTER_BUTTON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_button_filter, parent, false);
            return new FilterButtonViewHolder(view);
        } else if (viewType == TYPE_DELIVERY_BUTTON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_button_delivery, parent, false);
            return new DeliveryButtonViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_applied_filter, parent, false);
            return new FilterViewHolder(view);
        }
    }


    /**
     * A full refresh is needed, because the list size changes the item count and the filter
     * button's badge as well.
     */
    public void setFilters(List<Filters> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    public static class FilterButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_button)
        LinearLayout filterButton;
        @BindView(R.id.filters_count_layout)
        RelativeLayout filtersCountLayout;
        @BindView(R.id.filters_count_text)
        AppCompatTextView filtersCountText;

        @BindView(R.id.filters_imageview)
        AppCompatImageView filtersImageview;

        public FilterButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class DeliveryButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sorting_button)
        LinearLayout sortingButton;

        @BindView(R.id.sorting_button_)
        AppCompatTextView textViewSortingButton;

        public DeliveryButtonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_button)
        LinearLayout filterViewButton;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.image_view_remove)
        ImageView imageViewRemove;

        public FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
