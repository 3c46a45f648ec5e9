/*
 * Connects each field of an AllDealsAdapter.ViewHolder to a view found by id inside one row view,
 * and later releases those references. The constructor does every lookup at once and keeps the
 * holder as target. unbind clears every field and the target so the row views can be dropped. The
 * order is construct, then unbind once: a second unbind finds no target and throws.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sherlockshi.widget.AspectRatioImageView;

public class AllDealsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllDealsAdapter.ViewHolder target;

  @UiThread
  public AllDealsAdapter$ViewHolder_ViewBinding(AllDealsAdapter.ViewHolder target, View source) {
    // The holder is kept only so unbind can later null out its fields; it is the one piece of
    // state this class holds.
    this.target = target;

    // Required lookups throw IllegalStateException, naming the quoted field, when the id is absent
    // from the row or the view has a different type, so every layout inflated for this holder must
    // contain these ids.
    target.featuredOffersTitle = Utils.findRequiredViewAsType(source, R.id.featuredOffersTitle, "field 'featuredOffersTitle'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.dealPhoto = Utils.findRequiredViewAsType(source, R.id.deal_photo, "field 'dealPhoto'", AspectRatioImageView.class);
    target.featuredImage = Utils.findRequiredViewAsType(source, R.id.featuredImage, "field 'featuredImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    // Optional lookups return null instead of throwing when the id is missing, which is why the
    // adapter checks partnerPhoto and pointsLayout for null before using them.
    target.partnerPhoto = Utils.findOptionalViewAsType(source, R.id.partner_photo, "field 'partnerPhoto'", ImageView.class);
    // A plain findViewById also gives null when the id is missing, so partnerPhotoLayout may be
    // null as well.
    target.partnerPhotoLayout = source.findViewById(R.id.feature_add_layout);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.favouriteCheckedText = Utils.findRequiredViewAsType(source, R.id.favouriteCheckedText, "field 'favouriteCheckedText'", CheckedTextView.class);
    target.costAEDLayout = Utils.findRequiredViewAsType(source, R.id.costAEDLayout, "field 'costAEDLayout'", LinearLayout.class);
    target.pointsLayout = Utils.findOptionalViewAsType(source, R.id.pointsLayout, "field 'pointsLayout'", LinearLayout.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.costAED = Utils.findRequiredViewAsType(source, R.id.costAED, "field 'costAED'", TextView.class);
    target.aed = Utils.findRequiredViewAsType(source, R.id.aed, "field 'aed'", TextView.class);
    target.getNow = Utils.findRequiredViewAsType(source, R.id.getNow, "field 'getNow'", Button.class);
    // disableLayout only needs to be a View, so any view type with this id satisfies the lookup.
    target.disableLayout = Utils.findRequiredView(source, R.id.disable_layout, "field 'disableLayout'");
    target.birthDayGiftText = Utils.findRequiredViewAsType(source, R.id.birth_day_gift_text, "field 'birthDayGiftText'", TextView.class);
    target.restaurantRating = Utils.findRequiredViewAsType(source, R.id.restaurant_rating_text_view, "field 'restaurantRating'", TextView.class);
    target.amountPerPerson = Utils.findRequiredViewAsType(source, R.id.amount_per_person_text_view, "field 'amountPerPerson'", TextView.class);
    target.minOrder = Utils.findRequiredViewAsType(source, R.id.min_order_text_view, "field 'minOrder'", TextView.class);
    target.freeDelivery = Utils.findRequiredViewAsType(source, R.id.free_delivery_text_view, "field 'freeDelivery'", TextView.class);
    target.liveTracking = Utils.findRequiredViewAsType(source, R.id.live_tracking_text_view, "field 'liveTracking'", TextView.class);
    target.amountPerPersonSeparator = Utils.findRequiredView(source, R.id.amount_per_person_sep, "field 'amountPerPersonSeparator'");
    target.minOrderSeparator = Utils.findRequiredView(source, R.id.min_order_sep, "field 'minOrderSeparator'");
    target.freeDeliverySeparator = Utils.findRequiredView(source, R.id.free_delivery_sep, "field 'freeDeliverySeparator'");
    target.restaurantDetailsLayout = Utils.findRequiredViewAsType(source, R.id.restaurant_details_layout, "field 'restaurantDetailsLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the method fail fast on a repeat call and still clear
    // the fields after this.target is nulled.
    AllDealsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featuredOffersTitle = null;
    target.layout = null;
    target.dealPhoto = null;
    target.featuredImage = null;
    target.title = null;
    target.subTitle = null;
    target.partnerPhoto = null;
    target.partnerPhotoLayout = null;
    target.distance = null;
    target.discount = null;
    target.favouriteCheckedText = null;
    target.costAEDLayout = null;
    target.pointsLayout = null;
    target.points = null;
    target.freeLayout = null;
    target.originalPrice = null;
    target.costAED = null;
    target.aed = null;
    target.getNow = null;
    target.disableLayout = null;
    target.birthDayGiftText = null;
    target.restaurantRating = null;
    target.amountPerPerson = null;
    target.minOrder = null;
    target.freeDelivery = null;
    target.liveTracking = null;
    target.amountPerPersonSeparator = null;
    target.minOrderSeparator = null;
    target.freeDeliverySeparator = null;
    target.restaurantDetailsLayout = null;
  }
}
