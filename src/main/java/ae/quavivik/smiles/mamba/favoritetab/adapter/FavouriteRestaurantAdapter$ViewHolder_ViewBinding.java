/*
 * Attaches the view fields of a favourite-restaurant row holder to views in an inflated row and
 * later detaches them. The constructor finds each view by its id under the given source view,
 * casts it to the field's type and assigns it. unbind nulls every field and the held target, so a
 * holder can be bound once per instance of this class. The ids and field names here must match the
 * @BindView annotations on the holder, or binding fails when the row is created.
 */
package ae.quavivik.smiles.mamba.favoritetab.adapter;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavouriteRestaurantAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this instance fills; a null value means unbind has already run.
     */
    private FavouriteRestaurantAdapter.ViewHolder target;

    /**
     * ButterKnife.bind on the holder reaches this constructor; every lookup is required, so a row
     * layout missing any of these ids fails here rather than when the row is drawn.
     */
    public FavouriteRestaurantAdapter$ViewHolder_ViewBinding(FavouriteRestaurantAdapter.ViewHolder target, View source) {
        this.target = target;
        // The string argument names the field in the exception thrown when the id is absent or the
        // view has another type.
        target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurant_image_view, "field 'restaurantImage'", AppCompatImageView.class);
        target.restaurantLogo = Utils.findRequiredViewAsType(source, R.id.restaurant_logo, "field 'restaurantLogo'", AppCompatImageView.class);
        target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurant_name_text_view, "field 'restaurantName'", TextView.class);
        target.restaurantRating = Utils.findRequiredViewAsType(source, R.id.restaurant_rating_text_view, "field 'restaurantRating'", TextView.class);
        target.restaurantType = Utils.findRequiredViewAsType(source, R.id.restaurant_type_text_view, "field 'restaurantType'", TextView.class);
        target.amountPerPerson = Utils.findRequiredViewAsType(source, R.id.amount_per_person_text_view, "field 'amountPerPerson'", TextView.class);
        target.minOrder = Utils.findRequiredViewAsType(source, R.id.min_order_text_view, "field 'minOrder'", TextView.class);
        target.freeDelivery = Utils.findRequiredViewAsType(source, R.id.free_delivery_text_view, "field 'freeDelivery'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.restaurant_discount_text_view, "field 'tag'", TextView.class);
        target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery_text_view, "field 'delivery'", TextView.class);
        target.liveTracking = Utils.findRequiredViewAsType(source, R.id.live_tracking_text_view, "field 'liveTracking'", TextView.class);
        target.closedRestaurantOverlay = Utils.findRequiredViewAsType(source, R.id.closed_restaurant_overlay, "field 'closedRestaurantOverlay'", TextView.class);
        target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time_text_view, "field 'openTime'", TextView.class);
        target.closedText = Utils.findRequiredViewAsType(source, R.id.closed_text_view, "field 'closedText'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
        // The separators are plain Views, so they are looked up without a type cast.
        target.amountPerPersonSeparator = Utils.findRequiredView(source, R.id.amount_per_person_sep, "field 'amountPerPersonSeparator'");
        target.minOrderSeparator = Utils.findRequiredView(source, R.id.min_order_sep, "field 'minOrderSeparator'");
        target.freeDeliverySeparator = Utils.findRequiredView(source, R.id.free_delivery_sep, "field 'freeDeliverySeparator'");
        target.deliveryBottomTvLayout = Utils.findRequiredViewAsType(source, R.id.deliveryBottomTvLayout, "field 'deliveryBottomTvLayout'", FrameLayout.class);
        target.pickupBottomTvLayout = Utils.findRequiredViewAsType(source, R.id.pickupBottomTvLayout, "field 'pickupBottomTvLayout'", LinearLayout.class);
        target.flowDeliveryDetails = Utils.findRequiredViewAsType(source, R.id.restaurant_details_layout, "field 'flowDeliveryDetails'", Flow.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", CardView.class);
    }

    /**
     * Drops the references to the row's views so the holder no longer points at them.
     */
    public void unbind() {
        FavouriteRestaurantAdapter.ViewHolder target = this.target;
        // A second call finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields so any later unbind call hits the exception
            // above.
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
            target.layout = null;
        }
    }
}
