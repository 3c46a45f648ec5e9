/*
 * Feeds a swipeable restaurant list in a RecyclerView that mixes four row kinds: restaurant rows,
 * a discover-new-places section, a recommended-restaurants ad strip and a loading row. Each item's
 * viewType in the shared restaurants list decides which holder onCreateViewHolder inflates and
 * which bind method onBindViewHolder calls. setData rebuilds the list with one discover tile and
 * stores the order type that decides whether restaurant rows show delivery or pick-up details,
 * while addAll appends pages in place. A shared swipe listener keeps at most one row open.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.AdsRestaurants;
import ae.quavivik.smiles.core.models.mamba.BaseRestaurantModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.interfaces.OnPromotionalBannerSelectListener;
import ae.quavivik.smiles.interfaces.OnRestaurantSelectListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.norvevik.g.utils.StringUtils;

public class RestaurantListAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * These values must match the viewType stored on each model, since getItemViewType compares
     * against them directly; any unknown value falls back to a restaurant row.
     */
    private final int TYPE_RESTAURANT = 1;
    private final int TYPE_DISCOVER_NEW_PLACES = 2;
    private final int TYPE_LOADING_PROGRESS = 3;
    private final int TYPE_RESTAURANT_ADS = 4;
    private final Context mContext;
    private final OnRestaurantSelectListener onRestaurantSelectListener;
    private final OnPromotionalBannerSelectListener onPromotionalBannerSelectListener;
    /**
     * The constructor keeps the caller's list itself, so addAll appends into that same list until
     * setData swaps in a fresh copy.
     */
    private List<BaseRestaurantModel> restaurants;
    private int restaurantBreakSize;
    /**
     * Read only by setData, so changing it affects the next setData call and not the list already
     * shown.
     */
    private boolean showDiscoverNewPlaces;
    private List<RestaurantModel> newPlaces;
    /**
     * Compared case-insensitively against DELIVERY and PICK_UP when a restaurant row is bound; any
     * other value skips both order-type branches.
     */
    private String orderType = "DELIVERY";
    /**
     * When one row starts to swipe open, every other row is closed, so at most one is open at a
     * time.
     */
    private final SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            mItemManger.closeAllExcept(layout);
        }
    };

    /**
     * Starts with the discover section enabled, no new places and break index 0; the discover tile
     * itself is added only by setData.
     */
    public RestaurantListAdapter(
            List<BaseRestaurantModel> restaurants,
            Context context,
            OnRestaurantSelectListener onRestaurantSelectListener,
            OnPromotionalBannerSelectListener onPromotionalBannerSelectListener) {
        this.restaurants = restaurants;
        this.mContext = context;
        restaurantBreakSize = 0;
        showDiscoverNewPlaces = true;
        newPlaces = new ArrayList<>();
        this.onRestaurantSelectListener = onRestaurantSelectListener;
        this.onPromotionalBannerSelectListener = onPromotionalBannerSelectListener;
    }

    /**
     * With no new places the section is hidden and the row is given zero width and height so it
     * leaves no gap; otherwise a fresh nested adapter is attached on each bind. The break section
     * card stays hidden in both cases.
     */
    private void setDiscoverNewPlacesSection(DiscoverNewPlacesViewHolder viewHolder, int position){
        if (newPlaces == null || newPlaces.isEmpty()) {
            viewHolder.discoverNewPlacesLayout.setVisibility(View.GONE);
            viewHolder.breakSectionLayout.setVisibility(View.GONE);
            viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0,0));
        } else {
            NewPlacesListAdapter adapter = new NewPlacesListAdapter(newPlaces, mContext, onRestaurantSelectListener);
            viewHolder.newPlacesRecycler.setAdapter(adapter);
            viewHolder.breakSectionLayout.setVisibility(View.GONE);
            viewHolder.discoverNewPlacesLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds one restaurant row and may only be called for positions holding a RestaurantModel,
     * because it casts without checking.
     */
    private void setRestaurantDetails(RestaurantViewHolder holder, int position) {
        // Registers the row with the base adapter's item manager, which tracks each position's
        // open or closed swipe state.
        mItemManger.bindView(holder.itemView, position);

        final RestaurantModel model = (RestaurantModel) restaurants.get(position);

        ImageUtil.loadImage(mContext, model.getImageUrl(), holder.restaurantImage);
        ImageUtil.loadImage(mContext, model.getIconUrl(), holder.restaurantLogo);
        holder.restaurantName.setText(model.getRestaurantNameValue());
        // A rating of zero or less hides the text but, being INVISIBLE rather than GONE, keeps its
        // space in the layout.
        if (model.getRestaurantRating() > 0) {
            holder.restaurantRating.setText(String.valueOf(model.getRestaurantRating()));
            holder.restaurantRating.setVisibility(View.VISIBLE);
        } else {
            holder.restaurantRating.setVisibility(View.INVISIBLE);
        }

        // One cuisine is shown as is; several are joined with a comma and space, e.g. Indian and
        // Chinese become "Indian, Chinese". A null or empty list removes the view entirely.
        if (model.getCuisines() != null && !model.getCuisines().isEmpty()) {
            if (model.getCuisines().size() == 1) {
                holder.restaurantType.setText(model.getCuisines().get(0));
            } else {
                holder.restaurantType.setText(StringUtils.arrayToDelimitedString(
                        model.getCuisines().subList(0, model.getCuisines().size()).toArray(), ", "));
            }
            holder.restaurantType.setVisibility(View.VISIBLE);
        } else {
            holder.restaurantType.setVisibility(View.GONE);
        }

        holder.imageViewFavorite.setImageResource((model.isFavoriteRestaurant() ?
                R.drawable.ic_selected_favourite : R.drawable.ic_deselected_favourite));
        // The listener receives the icon view along with the model; this method sets the icon only
        // when the row is bound.
        holder.imageViewFavorite.setOnClickListener(v -> {
            onRestaurantSelectListener.onFavoriteClick(model, holder.imageViewFavorite);
        });

        // The text is always set, but the label and its separator are shown only for a positive
        // amount.
        holder.amountPerPerson.setText(mContext.getString(R.string.aed_amount_per_person, ValidationHelper.formatInteger(model.getAmountPerPerson())));
        holder.amountPerPerson.setVisibility((model.getAmountPerPerson() > 0) ? View.VISIBLE : View.GONE);
        holder.amountPerPersonSeparator.setVisibility((model.getAmountPerPerson() > 0) ? View.VISIBLE : View.GONE);

        holder.minOrder.setText(mContext.getString(R.string.min_order, ValidationHelper.formatInteger(model.getMinimumOrder())));
        // Minimum order is shown only for delivery, so it stays hidden for any other order type
        // even when positive.
        holder.minOrder.setVisibility("DELIVERY".equalsIgnoreCase(orderType)
                && model.getMinimumOrder() > 0 ? View.VISIBLE : View.GONE);
        holder.minOrderSeparator.setVisibility("DELIVERY".equalsIgnoreCase(orderType)
                && model.getMinimumOrder() > 0 ? View.VISIBLE : View.GONE);

        // A positive charge shows the fee, struck through for a food subscription; otherwise the
        // flag is removed, because a recycled view may still carry it.
        if (model.getDeliveryCharges() > 0) {
            holder.freeDelivery.setText(mContext.getString(R.string.delivery_fee_new,
                    ValidationHelper.formatInteger(model.getDeliveryCharges())));

            if (model.isFoodSubscription()) {
                holder.freeDelivery.setPaintFlags(holder.freeDelivery.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.freeDelivery.setPaintFlags(holder.freeDelivery.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            holder.freeDelivery.setText(mContext.getString(R.string.free_delivery));
            // Free delivery resets all paint flags to zero, which clears the strike-through along
            // with any other flag on the view.
            holder.freeDelivery.setPaintFlags(0);
        }
        holder.liveTracking.setVisibility(model.isLiveTracking() ? View.VISIBLE : View.GONE);
        holder.freeDeliverySeparator.setVisibility(model.isLiveTracking() ? View.VISIBLE : View.GONE);
        // Buy-one-get-one takes precedence over offer text, and neither tag shows while the
        // restaurant is closed.
        if (model.isBogo() && model.isRestaurantStatus()) {
            holder.tag.setText(R.string.mamba_buy1_get1);
            holder.tag.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(model.getOfferDiscountText()) && model.isRestaurantStatus()) {
            holder.tag.setText(model.getOfferDiscountText());
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.tag.setVisibility(View.GONE);
        }

        boolean isOpen = model.isRestaurantStatus();
        // A null status message is treated as empty, so the checks below need only isEmpty.
        String openTimings = model.getRestaurantStatusMessage() == null ? "" : model.getRestaurantStatusMessage();

        float viewOpacity = 1F;
        if ("PICK_UP".equalsIgnoreCase(orderType)) {
            holder.freeDelivery.setVisibility(View.GONE);
            holder.pickupBottomTvLayout.setVisibility(View.VISIBLE);
            holder.deliveryBottomTvLayout.setVisibility(View.GONE);
            holder.addressTextView.setText(model.getLocation());

            // Distances of 1 or more are shown in kilometres; below that they are converted to
            // metres rounded down, e.g. 0.4567 becomes 456.0.
            if (model.getRestaurantDistance() >= 1) {
                holder.distanceTextView.setText(holder.distanceTextView.getContext()
                        .getString(R.string.distance_km_away, model.getRestaurantDistance()));
            } else if (model.getRestaurantDistance() < 1) {
                holder.distanceTextView.setText(holder.distanceTextView.getContext()
                        .getString(R.string.distance_m_away, Math.floor(model.getRestaurantDistance() * 1000)));
            }
        } else if ("DELIVERY".equalsIgnoreCase(orderType)) {
            // The delivery-time visibility set next is overridden below whenever a status message
            // exists, or when the restaurant is open without one.
            holder.freeDelivery.setVisibility(View.VISIBLE);
            holder.deliveryBottomTvLayout.setVisibility(View.VISIBLE);
            holder.pickupBottomTvLayout.setVisibility(View.GONE);

            if (model.getDeliveryTimeRange() != null && !model.getDeliveryTimeRange().isEmpty()) {
                holder.delivery.setVisibility(View.VISIBLE);
                holder.delivery.setText(mContext.getString(R.string.mins_delivery, model.getDeliveryTimeRange()));
            } else {
                holder.delivery.setVisibility(View.GONE);
            }

            holder.openTime.setText(openTimings);
            holder.closedText.setText(openTimings);
            // Open with a message shows it in the closed-text view; closed with a message shows it
            // in the open-time view with the overlay; open without one shows the delivery-time
            // view; closed without one shows the overlay. Both closed cases halve the opacity.
            if (isOpen && !openTimings.isEmpty()) { // open
                holder.openTime.setVisibility(View.GONE);
                holder.closedText.setVisibility(View.VISIBLE);
                holder.closedRestaurantOverlay.setVisibility(View.GONE);
                holder.delivery.setVisibility(View.GONE);
            } else if (!isOpen && !openTimings.isEmpty()) { // close
                holder.openTime.setVisibility(View.VISIBLE);
                holder.closedText.setVisibility(View.GONE);
                holder.closedRestaurantOverlay.setVisibility(View.VISIBLE);
                holder.delivery.setVisibility(View.GONE);
                viewOpacity = 0.5F;
                // A temporarily closed restaurant gets red text and a closed icon on the open-time
                // view.
                if (model.isTempClosed()) {
                    holder.openTime.setTextColor(mContext.getResources().getColor(R.color.red_text));
                    holder.openTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_closed, 0, 0, 0);
                }
            } else if (isOpen) {
                holder.openTime.setVisibility(View.GONE);
                holder.closedText.setVisibility(View.GONE);
                holder.closedRestaurantOverlay.setVisibility(View.GONE);

                holder.delivery.setVisibility(View.VISIBLE);
            } else {
                holder.openTime.setVisibility(View.GONE);
                holder.closedText.setVisibility(View.VISIBLE);
                holder.closedRestaurantOverlay.setVisibility(View.VISIBLE);
                holder.delivery.setVisibility(View.GONE);

                viewOpacity = 0.5F;
                // Only the closed-text color changes here, since the open-time view is hidden in
                // this case.
                if (model.isTempClosed()) {
                    holder.closedText.setTextColor(mContext.getResources().getColor(R.color.red_text));
                }
            }
        }
        holder.restaurantName.setAlpha(viewOpacity);
        holder.restaurantRating.setAlpha(viewOpacity);
        holder.restaurantType.setAlpha(viewOpacity);
        holder.amountPerPerson.setAlpha(viewOpacity);
        holder.liveTracking.setAlpha(viewOpacity);
        holder.minOrder.setAlpha(viewOpacity);
        holder.freeDelivery.setAlpha(viewOpacity);

        // In Arabic the details flow is pushed fully to the right (bias 1.0); any other language
        // pushes it fully left (0.0).
        holder.flowDeliveryDetails.setHorizontalBias(
                SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")
                ? 1.0f : 0.0f
        );

        // Runs after the order-type branches, so a virtual restaurant hides both bottom layouts
        // whichever order type is set.
        if(model.isVirtualRestaurant()){
            holder.pickupBottomTvLayout.setVisibility(View.GONE);
            holder.deliveryBottomTvLayout.setVisibility(View.GONE);
        }

        holder.layout.setOnClickListener(v -> {
            onRestaurantSelectListener.selectRestaurant(model);
        });

        // Removing before adding keeps a recycled row from collecting duplicate copies of the same
        // listener across rebinds.
        holder.swipeLayout.removeSwipeListener(swipeListener);
        holder.swipeLayout.addSwipeListener(swipeListener);
    }

    /**
     * A null argument is ignored; otherwise the items are appended and only the new range is
     * announced, e.g. 10 existing plus 5 new notifies positions 10 to 14. Unlike setData, no
     * discover tile is added.
     */
    public void addAll(List<RestaurantModel> newRestaurants) {
        if (newRestaurants == null) return;

        int startPosition = (restaurants == null ? 0 : restaurants.size());
        if (restaurants == null)
            restaurants = new ArrayList<>();
        restaurants.addAll(newRestaurants);
        notifyItemRangeInserted(startPosition, newRestaurants.size());
    }

    @Override
    public int getItemCount() {
        return (restaurants == null ? 0 : restaurants.size());
    }

    /**
     * Expects a non-null list, which holds whenever the item count is positive; a viewType of 1 or
     * any unknown value becomes a restaurant row.
     */
    @Override
    public int getItemViewType(int position) {
        if (restaurants.get(position).getViewType() == TYPE_DISCOVER_NEW_PLACES) return TYPE_DISCOVER_NEW_PLACES;
        if (restaurants.get(position).getViewType() == TYPE_LOADING_PROGRESS) return TYPE_LOADING_PROGRESS;
        if (restaurants.get(position).getViewType() == TYPE_RESTAURANT_ADS) return TYPE_RESTAURANT_ADS;
        return TYPE_RESTAURANT;
    }

    /**
     * Every position reports the same swipe id, the one bound to the restaurant row's SwipeLayout.
     */
    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe;
    }

    /**
     * Any type other than restaurant, ads or loading falls through to the discover-section binder
     * and its holder cast.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // View Holders for different view types in recycler view
        if (getItemViewType(position) == TYPE_RESTAURANT) {
            setRestaurantDetails((RestaurantViewHolder) holder, position);
        } else if (getItemViewType(position) == TYPE_RESTAURANT_ADS) {
            setRecommendedRestaurants((RecommendedPlacesViewHolder) holder, position);
        } else if (getItemViewType(position) != TYPE_LOADING_PROGRESS) {
            setDiscoverNewPlacesSection((DiscoverNewPlacesViewHolder) holder, position);
        }
        // else loading progress view
        // no object bind for the loading progress view as the view will always be constant
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_RESTAURANT) {
            View viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restaurant_list_item, parent, false);
            viewHolder = new RestaurantViewHolder(viewRow);
        } else if (viewType == TYPE_DISCOVER_NEW_PLACES) {
            View viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_discover_new_places, parent, false);
            viewHolder = new DiscoverNewPlacesViewHolder(viewRow);
        } else if (viewType == TYPE_RESTAURANT_ADS) {
            View viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommended_restaurants, parent, false);
            viewHolder = new RecommendedPlacesViewHolder(viewRow);
        } else {
            // The loading row, and any unrecognised type, gets an empty anonymous holder because
            // RecyclerView.ViewHolder is abstract.
            View viewRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_page_progress_order_history, parent, false);
            viewHolder = new RecyclerView.ViewHolder(viewRow) {
            };
        }
        return viewHolder;
    }

    /**
     * Replaces the whole list and redraws it; the caller's data list is changed in place, so it
     * must be mutable. With the discover section on, a tile goes at the breakpoint when 0 <
     * breakpoint < size, e.g. 10 items with breakpoint 4 put it at index 4. Otherwise it is
     * appended and the breakpoint becomes its index, e.g. 10 items with breakpoint 0 or 12 put it
     * at index 10.
     */
    public void setData(List<RestaurantModel> data, int restaurantBreakpoint, String orderType) {
        List<BaseRestaurantModel> newList = new ArrayList<>();

        if (showDiscoverNewPlaces) {
            if (restaurantBreakpoint > 0 && data.size() > restaurantBreakpoint) {
                RestaurantModel newPlaceTile = new RestaurantModel();
                newPlaceTile.setViewType(TYPE_DISCOVER_NEW_PLACES);
                data.add(restaurantBreakpoint, newPlaceTile);
            } else {
                RestaurantModel newPlaceTile = new RestaurantModel();
                newPlaceTile.setViewType(TYPE_DISCOVER_NEW_PLACES);
                data.add(newPlaceTile);
                restaurantBreakpoint = data.size() - 1;
            }
        }
        // Copying into a new list keeps later changes the caller makes to data out of the adapter,
        // though the model objects themselves are shared.
        newList.addAll(data);

        this.restaurants = newList;
        this.restaurantBreakSize = restaurantBreakpoint;
        this.orderType = orderType;
        notifyDataSetChanged();
    }

    /**
     * The item at this position must be an AdsRestaurants; a new nested adapter is built on every
     * bind.
     */
    void setRecommendedRestaurants(RecommendedPlacesViewHolder holder, int position) {
        AdsRestaurants adsRestaurants = (AdsRestaurants) restaurants.get(position);
        RestaurantsAdsAdapter restaurantsAdsAdapter = new RestaurantsAdsAdapter(mContext, adsRestaurants, onPromotionalBannerSelectListener);
        holder.recommendedRestaurantRecyclerView.setAdapter(restaurantsAdsAdapter);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view, so these ids must match both
     * the layout and the binding class that assigns them.
     */
    public static class DiscoverNewPlacesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.discover_new_places_layout)
        LinearLayout discoverNewPlacesLayout;
        @BindView(R.id.break_section_layout)
        CardView breakSectionLayout;
        @BindView(R.id.new_places_recycler)
        RecyclerView newPlacesRecycler;

        public DiscoverNewPlacesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * All fields are required, so the restaurant row layout must contain each annotated id or
     * construction fails.
     */
    public static class RestaurantViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.restaurant_image_view)
        AppCompatImageView restaurantImage;
        @BindView(R.id.restaurant_logo)
        AppCompatImageView restaurantLogo;
        @BindView(R.id.restaurant_name_text_view)
        TextView restaurantName;
        @BindView(R.id.restaurant_rating_text_view)
        TextView restaurantRating;
        @BindView(R.id.restaurant_type_text_view)
        TextView restaurantType;
        @BindView(R.id.amount_per_person_text_view)
        TextView amountPerPerson;
        @BindView(R.id.min_order_text_view)
        TextView minOrder;
        @BindView(R.id.free_delivery_text_view)
        TextView freeDelivery;
        @BindView(R.id.restaurant_discount_text_view)
        TextView tag;
        @BindView(R.id.delivery_text_view)
        TextView delivery;
        @BindView(R.id.live_tracking_text_view)
        TextView liveTracking;
        @BindView(R.id.amount_per_person_sep)
        View amountPerPersonSeparator;
        @BindView(R.id.address_text_view)
        TextView addressTextView;
        @BindView(R.id.distance_text_view)
        TextView distanceTextView;
        @BindView(R.id.min_order_sep)
        View minOrderSeparator;
        @BindView(R.id.free_delivery_sep)
        View freeDeliverySeparator;
        @BindView(R.id.deliveryBottomTvLayout)
        FrameLayout deliveryBottomTvLayout;
        @BindView(R.id.pickupBottomTvLayout)
        LinearLayout pickupBottomTvLayout;
        @BindView(R.id.closed_restaurant_overlay)
        TextView closedRestaurantOverlay;
        @BindView(R.id.restaurant_details_layout)
        Flow flowDeliveryDetails;
        @BindView(R.id.open_time_text_view)
        TextView openTime;
        @BindView(R.id.closed_text_view)
        TextView closedText;
        @BindView(R.id.iv_favorite)
        ImageView imageViewFavorite;
        @BindView(R.id.layout)
        CardView layout;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;

        public RestaurantViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class RecommendedPlacesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommended_restaurant_recycler_view)
        RecyclerView recommendedRestaurantRecyclerView;

        public RecommendedPlacesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Takes effect only on the next setData call; it neither adds nor removes a tile in the
     * current list and does not notify the adapter.
     */
    public void setShowDiscoverNewPlaces(boolean showDiscoverNewPlaces) {
        this.showDiscoverNewPlaces = showDiscoverNewPlaces;
    }
}
