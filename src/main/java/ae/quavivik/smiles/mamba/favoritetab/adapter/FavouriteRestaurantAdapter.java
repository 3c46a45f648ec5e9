/*
 * Lists favourite restaurants as cards in a RecyclerView and reports a tapped card to a listener.
 * onCreateViewHolder inflates the row layout, and the ViewHolder has ButterKnife fill its view
 * fields. onBindViewHolder then copies one RestaurantModel into those views, showing or hiding
 * each optional detail, and gives the card a click handler that sends that model to the listener.
 * The adapter holds the caller's list by reference; updateList swaps in a new list and redraws
 * every row.
 */
package ae.quavivik.smiles.mamba.favoritetab.adapter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.interfaces.FavoriteRestaurantRowListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.norvevik.g.utils.StringUtils;

public class FavouriteRestaurantAdapter
        extends RecyclerView.Adapter<FavouriteRestaurantAdapter.ViewHolder> {

    /**
     * Used for string resources and image loading during binding.
     */
    private Context context;
    /**
     * Kept by reference from the constructor or updateList; may be null, which getItemCount treats
     * as an empty list.
     */
    private List<RestaurantModel> restaurants;
    private int selectedIndex = 0;
    /**
     * May be null; the click handler checks before calling it.
     */
    private FavoriteRestaurantRowListener listener;

    public FavouriteRestaurantAdapter(Context context, ArrayList<RestaurantModel> restaurants, FavoriteRestaurantRowListener listener) {
        this.restaurants = restaurants;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (restaurants == null) {
            return 0;
        } else {
            return restaurants.size();
        }
    }

    /**
     * Replaces the list reference rather than copying it, and notifyDataSetChanged rebinds all
     * visible rows; passing null shows zero rows.
     */
    public void updateList(ArrayList<RestaurantModel> updatedRestaurants) {
        this.restaurants = updatedRestaurants;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FavouriteRestaurantAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, so it is in range for
        // the current list.
        RestaurantModel model = restaurants.get(position);
        ImageUtil.loadImage(context, model.getIconUrl(), holder.restaurantLogo);
        ImageUtil.loadImage(context, model.getImageUrl(), holder.restaurantImage);

        holder.restaurantName.setText(model.getRestaurantNameValue());

        // A null or empty time range hides the delivery line instead of showing the format with no
        // value.
        if (model.getDeliveryTimeRange() != null && !model.getDeliveryTimeRange().isEmpty()) {
            holder.delivery.setVisibility(View.VISIBLE);
            holder.delivery.setText(context.getString(R.string.mins_delivery, model.getDeliveryTimeRange()));
        }else {
            holder.delivery.setVisibility(View.GONE);
        }

        // The text is set even for zero; visibility alone decides display, and a minimum of 0
        // hides both the value and its separator.
        holder.minOrder.setText(context.getString(R.string.min_order, ValidationHelper.formatInteger(model.getMinimumOrder())));
        holder.minOrder.setVisibility(model.getMinimumOrder() > 0 ? View.VISIBLE : View.GONE);
        holder.minOrderSeparator.setVisibility(model.getMinimumOrder() > 0 ? View.VISIBLE : View.GONE);

        holder.amountPerPerson.setText(context.getString(R.string.aed_amount_per_person, ValidationHelper.formatInteger(model.getAmountPerPerson())));
        holder.amountPerPerson.setVisibility(model.getAmountPerPerson() > 0 ? View.VISIBLE : View.GONE);
        holder.amountPerPersonSeparator.setVisibility(model.getAmountPerPerson() > 0 ? View.VISIBLE : View.GONE);

        // The free-delivery separator follows the live-tracking flag, so it appears only when the
        // live-tracking label does.
        holder.liveTracking.setVisibility(model.isLiveTracking() ? View.VISIBLE : View.GONE);
        holder.freeDeliverySeparator.setVisibility(model.isLiveTracking() ? View.VISIBLE : View.GONE);

        // Charges above 0 show the fee text, and 0 or less shows the free-delivery text; this
        // view's visibility is not changed here.
        holder.freeDelivery.setText(model.getDeliveryCharges() > 0
                ? context.getString(R.string.delivery_fee_new, ValidationHelper.formatInteger(model.getDeliveryCharges()))
                : context.getString(R.string.free_delivery)
        );

        // The buy-one-get-one label wins over offer text; both need restaurant status true, so a
        // restaurant with status false never shows the tag.
        if (model.isBogo() && model.isRestaurantStatus()) {
            holder.tag.setText(R.string.mamba_buy1_get1);
            holder.tag.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(model.getOfferDiscountText()) && model.isRestaurantStatus()) {
            holder.tag.setText(model.getOfferDiscountText());
            holder.tag.setVisibility(View.VISIBLE);
        } else {
            holder.tag.setVisibility(View.GONE);
        }

        // A rating of 0 or less uses INVISIBLE, which keeps the label's space in the layout,
        // unlike GONE.
        if (model.getRestaurantRating() > 0) {
            holder.restaurantRating.setText(String.valueOf(model.getRestaurantRating()));
            holder.restaurantRating.setVisibility(View.VISIBLE);
        }else {
            holder.restaurantRating.setVisibility(View.INVISIBLE);
        }

        if(model.getCuisines() != null && !model.getCuisines().isEmpty()) {
            // A single cuisine needs its own branch because subList(0, 2) would throw on a
            // one-item list; for cuisines A, B, C the other branch shows "A, B".
            if(model.getCuisines().size() == 1) {
                holder.restaurantType.setText(model.getCuisines().get(0));
            }else {
                // Show at most the first two cuisines
                holder.restaurantType.setText(StringUtils.arrayToDelimitedString(model.getCuisines().subList(0, 2).toArray(), ", "));
            }
            holder.restaurantType.setVisibility(View.VISIBLE);
        }else {
            holder.restaurantType.setVisibility(View.GONE);
        }

        // A new handler is set on each bind and captures this row's model, so a recycled holder
        // reports the restaurant it currently shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onRestaurantSelected(model);
                }
            }
        });

    }


    /**
     * Every row uses the same layout whatever the view type.
     */
    @Override
    public FavouriteRestaurantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // layout parameters resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favourite_restaurant, parent, false);
        return new FavouriteRestaurantAdapter.ViewHolder(v);

    }

    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.restaurant_logo)
        AppCompatImageView restaurantLogo;
        @BindView(R.id.restaurant_image_view)
        AppCompatImageView restaurantImage;
        @BindView(R.id.restaurant_name_text_view)
        TextView restaurantName;
        @BindView(R.id.restaurant_type_text_view)
        TextView restaurantType;
        @BindView(R.id.restaurant_rating_text_view)
        TextView restaurantRating;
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
        @BindView(R.id.closed_restaurant_overlay)
        TextView closedRestaurantOverlay;
        @BindView(R.id.open_time_text_view)
        TextView openTime;
        @BindView(R.id.closed_text_view)
        TextView closedText;
        @BindView(R.id.address_text_view)
        TextView addressTextView;
        @BindView(R.id.distance_text_view)
        TextView distanceTextView;
        @BindView(R.id.amount_per_person_sep)
        View amountPerPersonSeparator;
        @BindView(R.id.min_order_sep)
        View minOrderSeparator;
        @BindView(R.id.free_delivery_sep)
        View freeDeliverySeparator;
        @BindView(R.id.deliveryBottomTvLayout)
        FrameLayout deliveryBottomTvLayout;
        @BindView(R.id.pickupBottomTvLayout)
        LinearLayout pickupBottomTvLayout;
        @BindView(R.id.restaurant_details_layout)
        Flow flowDeliveryDetails;
        @BindView(R.id.layout)
        CardView layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; a missing id throws here, while the
            // holder is being created.
            ButterKnife.bind(this, itemView);
        }
    }

}
