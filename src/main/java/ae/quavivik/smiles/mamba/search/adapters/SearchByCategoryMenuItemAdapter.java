/*
 * Lists restaurant search results, one row per RestaurantDetails, with a title, either a category
 * line or a distance and location line, a rating, delivery and pickup times, and an image. The
 * list given to the constructor is held and grown by addAll, which rebinds every row.
 * onBindViewHolder sets the visibility of the optional parts on each bind, as rows are recycled,
 * and routes clicks to the OnFoodSearchResultClickListener: a row click goes to onCusineClick or
 * onDeliveryClick depending on the timing data, and the timing labels go to onDeliveryClick or
 * onPickupClick.
 */
package ae.quavivik.smiles.mamba.search.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.searchrestaurant.RestaurantDetails;
import ae.quavivik.smiles.interfaces.OnFoodSearchResultClickListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchByCategoryMenuItemAdapter extends RecyclerView.Adapter<SearchByCategoryMenuItemAdapter.ViewHolder> {

    private final Context mContext;
    private final OnFoodSearchResultClickListener onFoodSearchResultClickListener;

    /**
     * Not final: the caller's list object is held and changed in place by addAll.
     */
    private List<RestaurantDetails> restaurantDetailsList;


    public SearchByCategoryMenuItemAdapter(Context mContext, List<RestaurantDetails> restaurantDetailsList, OnFoodSearchResultClickListener onFoodSearchResultClickListener) {
        this.mContext = mContext;
        this.restaurantDetailsList = restaurantDetailsList;
        this.onFoodSearchResultClickListener = onFoodSearchResultClickListener;
    }

    public void addAll(List<RestaurantDetails> list) {
        // A null list passed to the constructor makes this throw a NullPointerException.
        this.restaurantDetailsList.addAll(list);
        // Rebinds every row rather than only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return restaurantDetailsList == null ? 0 : restaurantDetailsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null item skips all setup, so the recycled row keeps its previous contents.
        RestaurantDetails item = restaurantDetailsList.get(position);
        if (item != null) {
            holder.nameTextView.setText(StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            // No subtitle shows the category (or nothing) in detailTextView; a subtitle hides it
            // and shows the distance and location line instead.
            if (item.getSubtitle() == null || StringUtils.isEmpty(item.getSubtitle())) {
                holder.distanceLocationLayout.setVisibility(View.GONE);
                if (item.getCategory() != null && !StringUtils.isEmpty(item.getCategory())) {
                    holder.detailTextView.setVisibility(View.VISIBLE);
                    holder.detailTextView.setText(item.getCategory());
                } else {
                    holder.detailTextView.setVisibility(View.GONE);
                }
            } else {
                holder.detailTextView.setVisibility(View.GONE);
                holder.distanceLocationLayout.setVisibility(View.VISIBLE);

                // Values of 1 or more go to the km string unchanged; smaller ones are multiplied
                // by 1000 and floored for the m string, e.g. 0.4567 becomes 456.0.
                if (item.getRestaurantDistance() >= 1) {
                    holder.distanceTextView.setText(holder.distanceTextView.getContext().getString(R.string.resturant_distance_km, item.getRestaurantDistance()));
                } else if (item.getRestaurantDistance() < 1) {
                    holder.distanceTextView.setText(holder.distanceTextView.getContext().getString(R.string.resturant_distance_m, Math.floor(item.getRestaurantDistance() * 1000)));
                }

                holder.locationTextView.setText(StringUtils.isEmpty(item.getSubtitle()) ? "" : item.getSubtitle());
            }

            // A rating above 0 shows the layout with getRatingCount() as its text; otherwise
            // INVISIBLE hides it but keeps its space, so the row does not shift.
            if (item.getRating() > 0) {
                holder.ratingBarLayout.setVisibility(View.VISIBLE);
                holder.ratingTextView.setText(item.getRatingCount());
            } else {
                holder.ratingBarLayout.setVisibility(View.INVISIBLE);
            }
            // With no delivery range and a pickup time of exactly 0 the timing block is hidden,
            // keeping its space, and the row click goes to onCusineClick.
            if (TextUtils.isEmpty(item.getDeliveryTimeRange()) && item.getPickupTime() == 0) {
                holder.deliveryPickupInfoLayout.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(v -> onFoodSearchResultClickListener.onCusineClick(item));
            } else {
                holder.deliveryPickupInfoLayout.setVisibility(View.VISIBLE);
                // Ends false only when the delivery label is shown and the pickup time is above 0,
                // so the divider appears only between two visible labels.
                boolean noDeliveryTime = true;
                if (item.getDeliveryTimeRange() != null && !item.getDeliveryTimeRange().isEmpty()) {
                    holder.deliveryTimingTextView.setVisibility(View.VISIBLE);
                    holder.deliveryTimingTextView.setText(mContext.getString(R.string.mins_delivery, item.getDeliveryTimeRange()));
                    holder.deliveryTimingTextView.setOnClickListener(view -> onFoodSearchResultClickListener.onDeliveryClick(item));
                    noDeliveryTime = false;
                } else {
                    holder.deliveryTimingTextView.setVisibility(View.GONE);
                }

                // A pickup time of 0 or less hides the label; a negative time with no delivery
                // range reaches this branch yet leaves both labels hidden.
                if (item.getPickupTime() > 0) {
                    holder.pickupTimingTextView.setText(mContext.getString(R.string.resturant_min_pickup_left, String.valueOf(item.getPickupTime())));
                    holder.pickupTimingTextView.setVisibility(View.VISIBLE);
                    holder.pickupTimingTextView.setOnClickListener(view -> onFoodSearchResultClickListener.onPickupClick(item));
                } else {
                    holder.pickupTimingTextView.setVisibility(View.GONE);
                    noDeliveryTime = true;
                }
                // In this branch a row click always goes to onDeliveryClick, even when only a
                // pickup time is set.
                holder.itemView.setOnClickListener(v -> onFoodSearchResultClickListener.onDeliveryClick(item));
                holder.viewDividerTime.setVisibility(noDeliveryTime ? View.GONE : View.VISIBLE);
            }

            // A null, empty or "0" URL is handled as no image.
            if (item.getImageUrl() != null && !item.getImageUrl().isEmpty() && !"0".equalsIgnoreCase(item.getImageUrl())) {
                holder.itemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The URL is trimmed so surrounding spaces do not reach the loader.
                ImageUtil.loadImage(mContext, item.getImageUrl().trim(), holder.itemImage);
            } else {
                // CENTER_INSIDE is for the layout's default drawable, restored when there is no
                // URL.
                holder.itemImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Cancels a load still running for the previous item of this row.
                Glide.with(mContext).clear(holder.itemImage);
                holder.itemImage.setImageDrawable(holder.defaultImage);
            }

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_by_category_menu_item, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        ConstraintLayout layout;

        @BindView(R.id.name_textview)
        TextView nameTextView;

        @BindView(R.id.detail_textview)
        TextView detailTextView;

        @BindView(R.id.distanceLocationLayout)
        LinearLayout distanceLocationLayout;

        @BindView(R.id.distance_textview)
        TextView distanceTextView;

        @BindView(R.id.location_textview)
        TextView locationTextView;

        @BindView(R.id.ratingBarLayout)
        LinearLayout ratingBarLayout;

        @BindView(R.id.rating_textview)
        TextView ratingTextView;

        @BindView(R.id.deliveryPickupInfoLayout)
        LinearLayout deliveryPickupInfoLayout;

        @BindView(R.id.delivery_timing_textview)
        TextView deliveryTimingTextView;

        @BindView(R.id.pickup_timing_textview)
        TextView pickupTimingTextView;

        @BindView(R.id.item_image)
        ImageView itemImage;

        @BindView(R.id.view_divider_time)
        View viewDividerTime;

        /**
         * Drawable the inflated layout gave itemImage, kept so rows without an image URL can show
         * it again after a recycled row held a loaded image.
         */
        final Drawable defaultImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, which is what sets itemImage.
            defaultImage = itemImage.getDrawable();
        }
    }
}
