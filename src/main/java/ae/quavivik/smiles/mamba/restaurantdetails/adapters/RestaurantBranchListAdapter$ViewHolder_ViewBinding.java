/*
 * Looks up the image, text and container views of a restaurant branch row and stores each in the
 * branch list view holder. A missing id, or a view of a different type than the field expects,
 * throws during construction, so the layout and the holder must stay in step. unbind nulls every
 * field and throws IllegalStateException if it is called again.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestaurantBranchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so a repeat call can be detected.
   */
  private RestaurantBranchListAdapter.ViewHolder target;

  @UiThread
  public RestaurantBranchListAdapter$ViewHolder_ViewBinding(RestaurantBranchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks both presence and type, so each id must resolve to a view of
    // the class named in its call.
    target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurant_image_view, "field 'restaurantImage'", ImageView.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurant_name_text_view, "field 'restaurantName'", TextView.class);
    target.restaurantRating = Utils.findRequiredViewAsType(source, R.id.rating_text_view, "field 'restaurantRating'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
    target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.delivery_text_view, "field 'textViewDelivery'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.restaurant_address_text_view, "field 'addressTextView'", TextView.class);
    // The delivery container must be a FrameLayout in the row layout, matching the holder field's
    // type.
    target.deliveryBottomTvLayout = Utils.findRequiredViewAsType(source, R.id.deliveryBottomTvLayout, "field 'deliveryBottomTvLayout'", FrameLayout.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time_text_view, "field 'openTime'", TextView.class);
    target.closedText = Utils.findRequiredViewAsType(source, R.id.closed_text_view, "field 'closedText'", TextView.class);
    // The overlay is bound as a TextView, so the layout view with this id must be one.
    target.closedRestaurantOverlay = Utils.findRequiredViewAsType(source, R.id.closed_restaurant_overlay, "field 'closedRestaurantOverlay'", TextView.class);
    target.textViewPickUpTime = Utils.findRequiredViewAsType(source, R.id.text_view_pick_up_time, "field 'textViewPickUpTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantBranchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so the null check above stops a second clearing pass.
    this.target = null;

    target.restaurantImage = null;
    target.restaurantName = null;
    target.restaurantRating = null;
    target.distanceTextView = null;
    target.textViewDelivery = null;
    target.addressTextView = null;
    target.deliveryBottomTvLayout = null;
    target.openTime = null;
    target.closedText = null;
    target.closedRestaurantOverlay = null;
    target.textViewPickUpTime = null;
  }
}
