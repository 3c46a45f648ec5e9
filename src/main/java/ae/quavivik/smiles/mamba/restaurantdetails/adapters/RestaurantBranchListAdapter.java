/*
 * Shows restaurant branches as rows and reports a tapped branch to a listener. onBindViewHolder
 * fills each row from one RestaurantModel: name, the same image for every row, distance, address
 * and an optional rating. It then picks one of four status layouts from the availability flag and
 * whether a status message exists. setClickListener must be called before rows are bound, because
 * a row gets a click handler only if a listener is present when it is bound.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.interfaces.OnRestaurantBranchClickListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RestaurantBranchListAdapter extends RecyclerView.Adapter<RestaurantBranchListAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given, not copied.
     */
    private final List<RestaurantModel> branchList;

    private final Context mContext;
    private OnRestaurantBranchClickListener clickListener;
    /**
     * Taken from the constructor's imageUrlKey and loaded, trimmed, into every row; it must not be
     * null because binding calls trim on it.
     */
    private final String imgUrl;


    /**
     * The context is kept for strings, colours and image loading during binding.
     */
    public RestaurantBranchListAdapter(List<RestaurantModel> branchList, String imageUrlKey, String imagesBaseUrl, Context mContext) {
        this.branchList = branchList;
        this.mContext = mContext;
        this.imgUrl = imageUrlKey;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return branchList == null ? 0 : branchList.size();
    }


    public void setClickListener(OnRestaurantBranchClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RestaurantBranchListAdapter.ViewHolder holder, int position) {

        RestaurantModel restaurantModel = branchList.get(position);
        holder.restaurantName.setText(restaurantModel.getRestaurantName());
        ImageUtil.loadImage(mContext, imgUrl.trim(), holder.restaurantImage);
        // Distances of 1.0 or more use the kilometre string; smaller ones become whole metres,
        // e.g. 0.4567 gives floor(456.7) = 456.0 for the metre string.
        if (restaurantModel.getRestaurantDistance() >= 1.0) {
            holder.distanceTextView.setText(holder.distanceTextView.getContext().getString(R.string.distance_km_away, restaurantModel.getRestaurantDistance()));
        } else if (restaurantModel.getRestaurantDistance() < 1.0) {

            holder.distanceTextView.setText(holder.distanceTextView.getContext().getString(R.string.distance_m_away, Math.floor(restaurantModel.getRestaurantDistance() * 1000)));
        }

        holder.addressTextView.setText(restaurantModel.getLocation());

        // A rating of zero or below hides the rating view.
        if (restaurantModel.getRestaurantRating() > 0) {
            holder.restaurantRating.setText(String.valueOf(restaurantModel.getRestaurantRating()));
            holder.restaurantRating.setVisibility(View.VISIBLE);
        } else
            holder.restaurantRating.setVisibility(View.GONE);

        boolean restaurantAvailable = restaurantModel.isRestaurantStatus();
        // A null message is treated as empty, so the emptiness checks below choose the layout.
        String restaurantStatusMessage = restaurantModel.getRestaurantStatusMessage() == null ? "" : restaurantModel.getRestaurantStatusMessage();
        // Both views get the message, and the branches below choose which one is visible; only the
        // closed case without a message overwrites closedText.
        holder.openTime.setText(restaurantStatusMessage);
        holder.closedText.setText(restaurantStatusMessage);

        // if the restaurant is available and has a status message show this
        if (restaurantAvailable && !restaurantStatusMessage.isEmpty()) {
            // Open with a message: the message shows in closedText, the overlay stays hidden, and
            // the delivery and pickup lines are hidden.
            holder.openTime.setVisibility(View.GONE);
            holder.closedText.setVisibility(View.VISIBLE);
            holder.closedRestaurantOverlay.setVisibility(View.GONE);
            holder.deliveryBottomTvLayout.setVisibility(View.VISIBLE);
            holder.textViewPickUpTime.setVisibility(View.GONE);
            holder.textViewDelivery.setVisibility(View.GONE);
        }
        // if the restaurant is not available and has a status message show this
        else

            if (!restaurantAvailable && !restaurantStatusMessage.isEmpty()) {
                // Closed with a message: openTime shows the message under the overlay, and a
                // temporarily closed flag turns it red with the closed icon.
                holder.openTime.setVisibility(View.VISIBLE);
                holder.closedText.setVisibility(View.GONE);
                holder.closedRestaurantOverlay.setVisibility(View.VISIBLE);
                holder.deliveryBottomTvLayout.setVisibility(View.VISIBLE);
                holder.textViewPickUpTime.setVisibility(View.GONE);
                holder.textViewDelivery.setVisibility(View.GONE);
                if (restaurantModel.isTempClosed()) {
                    holder.openTime.setTextColor(this.mContext.getResources().getColor(R.color.red_text));
                    holder.openTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_closed, 0, 0, 0);
                }
            }
            // if the restaurant is not available and has no status message show it as temporarily closed
            else if (!restaurantAvailable) {
                // Closed with no message: the temporarily closed string replaces the empty message
                // in closedText, with the overlay shown.
                holder.closedText.setText(mContext.getString(R.string.temporarily_closed));
                holder.openTime.setVisibility(View.GONE);
                holder.closedText.setVisibility(View.VISIBLE);
                holder.closedRestaurantOverlay.setVisibility(View.VISIBLE);
                holder.deliveryBottomTvLayout.setVisibility(View.VISIBLE);
                holder.textViewPickUpTime.setVisibility(View.GONE);
                holder.textViewDelivery.setVisibility(View.GONE);
                // The text was already set just above; this branch adds only the red colour.
                if (restaurantModel.isTempClosed()) {
                    holder.closedText.setText(mContext.getString(R.string.temporarily_closed));
                    holder.closedText.setTextColor(this.mContext.getResources().getColor(R.color.red_text));
                }
            }

            // Restaurant is available and has no status message
            else {
                // The status container is hidden; the delivery and pickup lines show only when
                // their values exist.
                holder.deliveryBottomTvLayout.setVisibility(View.GONE);
                holder.openTime.setVisibility(View.GONE);
                holder.closedText.setVisibility(View.GONE);
                holder.closedRestaurantOverlay.setVisibility(View.GONE);
                holder.textViewDelivery.setVisibility(View.VISIBLE);
                holder.textViewPickUpTime.setVisibility(View.GONE);
                // A range such as "20-30" is formatted into the mins-delivery string; a null or
                // empty range hides the line.
                if (restaurantModel.getDeliveryTimeRange() != null && !restaurantModel.getDeliveryTimeRange().isEmpty()) {
                    holder.textViewDelivery.setVisibility(View.VISIBLE);
                    holder.textViewDelivery.setText(mContext.getString(R.string.mins_delivery, restaurantModel.getDeliveryTimeRange()));
                } else
                    holder.textViewDelivery.setVisibility(View.GONE);


                // A pickup time of zero or less hides the pickup line.
                if (restaurantModel.getPickupTime() > 0) {
                    holder.textViewPickUpTime.setText(mContext.getString(R.string.resturant_min_pickup_left, String.valueOf(restaurantModel.getPickupTime())));
                    holder.textViewPickUpTime.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewPickUpTime.setVisibility(View.GONE);
                }
            }

        // The listener is checked at bind time, so rows bound before setClickListener get no click
        // handler until they are bound again.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(view -> clickListener.onBranchClick(restaurantModel));
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_detail_branches_info, parent, false);
        return new ViewHolder(view);
    }


    /**
     * A static holder: it only holds the row views and has no access to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.restaurant_image_view)
        ImageView restaurantImage;
        @BindView(R.id.restaurant_name_text_view)
        TextView restaurantName;
        @BindView(R.id.rating_text_view)
        TextView restaurantRating;
        @BindView(R.id.distance_text_view)
        TextView distanceTextView;
        @BindView(R.id.delivery_text_view)
        TextView textViewDelivery;
        @BindView(R.id.restaurant_address_text_view)
        TextView addressTextView;
        @BindView(R.id.deliveryBottomTvLayout)
        FrameLayout deliveryBottomTvLayout;
        @BindView(R.id.open_time_text_view)
        TextView openTime;

        @BindView(R.id.closed_text_view)
        TextView closedText;


        @BindView(R.id.closed_restaurant_overlay)
        TextView closedRestaurantOverlay;


        @BindView(R.id.text_view_pick_up_time)
        TextView textViewPickUpTime;

        public ViewHolder(View laytout) {
            super(laytout);
            ButterKnife.bind(this, laytout);

        }

    }
}
