/*
 * Binds every view of one restaurant row into the matching fields of RestaurantViewHolder, then
 * clears them on unbind. Most views are looked up and cast to the field's declared type, while the
 * three separators are plain views and need no cast. The adapter's restaurant binder reads these
 * fields on every rebind, so each must resolve, and unbind may run only once per binding.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

public class RestaurantListAdapter$RestaurantViewHolder_ViewBinding implements Unbinder {
  private RestaurantListAdapter.RestaurantViewHolder target;

  /**
   * Lookups run against the row's root view, so each id must exist somewhere in the restaurant row
   * layout; a missing id stops construction with an exception naming the field.
   */
  public RestaurantListAdapter$RestaurantViewHolder_ViewBinding(
      RestaurantListAdapter.RestaurantViewHolder target, View view) {
    this.target = target;

    target.restaurantImage = Utils.findRequiredViewAsType(view, R.id.restaurant_image_view, "field 'restaurantImage'", AppCompatImageView.class);
    target.restaurantLogo = Utils.findRequiredViewAsType(view, R.id.restaurant_logo, "field 'restaurantLogo'", AppCompatImageView.class);
    target.restaurantName = Utils.findRequiredViewAsType(view, R.id.restaurant_name_text_view, "field 'restaurantName'", TextView.class);
    target.restaurantRating = Utils.findRequiredViewAsType(view, R.id.restaurant_rating_text_view, "field 'restaurantRating'", TextView.class);
    target.restaurantType = Utils.findRequiredViewAsType(view, R.id.restaurant_type_text_view, "field 'restaurantType'", TextView.class);
    target.amountPerPerson = Utils.findRequiredViewAsType(view, R.id.amount_per_person_text_view, "field 'amountPerPerson'", TextView.class);
    target.minOrder = Utils.findRequiredViewAsType(view, R.id.min_order_text_view, "field 'minOrder'", TextView.class);
    target.freeDelivery = Utils.findRequiredViewAsType(view, R.id.free_delivery_text_view, "field 'freeDelivery'", TextView.class);
    // The field named tag is bound to the discount text view, which the adapter fills with the
    // buy-one-get-one label or the offer text.
    target.tag = Utils.findRequiredViewAsType(view, R.id.restaurant_discount_text_view, "field 'tag'", TextView.class);
    target.delivery = Utils.findRequiredViewAsType(view, R.id.delivery_text_view, "field 'delivery'", TextView.class);
    target.liveTracking = Utils.findRequiredViewAsType(view, R.id.live_tracking_text_view, "field 'liveTracking'", TextView.class);
    target.closedRestaurantOverlay = Utils.findRequiredViewAsType(view, R.id.closed_restaurant_overlay, "field 'closedRestaurantOverlay'", TextView.class);
    target.openTime = Utils.findRequiredViewAsType(view, R.id.open_time_text_view, "field 'openTime'", TextView.class);
    target.closedText = Utils.findRequiredViewAsType(view, R.id.closed_text_view, "field 'closedText'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(view, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(view, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
    // Separators use the untyped lookup because their fields are declared as View, so any view
    // class in the layout satisfies them.
    target.amountPerPersonSeparator = Utils.findRequiredView(view, R.id.amount_per_person_sep, "field 'amountPerPersonSeparator'");
    target.minOrderSeparator = Utils.findRequiredView(view, R.id.min_order_sep, "field 'minOrderSeparator'");
    target.freeDeliverySeparator = Utils.findRequiredView(view, R.id.free_delivery_sep, "field 'freeDeliverySeparator'");
    target.deliveryBottomTvLayout = Utils.findRequiredViewAsType(view, R.id.deliveryBottomTvLayout, "field 'deliveryBottomTvLayout'", FrameLayout.class);
    target.pickupBottomTvLayout = Utils.findRequiredViewAsType(view, R.id.pickupBottomTvLayout, "field 'pickupBottomTvLayout'", LinearLayout.class);
    // The adapter later sets this Flow helper's horizontal bias to 1 for Arabic and 0 for any
    // other language.
    target.flowDeliveryDetails = Utils.findRequiredViewAsType(view, R.id.restaurant_details_layout, "field 'flowDeliveryDetails'", Flow.class);
    target.imageViewFavorite = Utils.findRequiredViewAsType(view, R.id.iv_favorite, "field 'imageViewFavorite'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", CardView.class);
    // This id matches the one the adapter returns from getSwipeLayoutResourceId for every
    // position.
    target.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
  }

  /**
   * Every field assigned in the constructor is nulled here, so the holder no longer references the
   * row's views after unbinding.
   */
  @Override
  public void unbind() {
    RestaurantListAdapter.RestaurantViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder first makes any later unbind call throw instead of touching
    // cleared fields.
    this.target = null;

    target.restaurantImage = null;
    target.restaurantLogo = null;
    target.restaurantName = null;
    target.restaurantRating = null;
    target.restaurantType = null;
    target.amountPerPerson = null;
    target.minOrder = null;
    target.freeDelivery = null;
    target.tag = null;
    target.delivery = null;
    target.liveTracking = null;
    target.closedRestaurantOverlay = null;
    target.openTime = null;
    target.closedText = null;
    target.addressTextView = null;
    target.distanceTextView = null;
    target.amountPerPersonSeparator = null;
    target.minOrderSeparator = null;
    target.freeDeliverySeparator = null;
    target.deliveryBottomTvLayout = null;
    target.pickupBottomTvLayout = null;
    target.flowDeliveryDetails = null;
    target.imageViewFavorite = null;
    target.layout = null;
    target.swipeLayout = null;
  }
}
