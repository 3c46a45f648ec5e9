/*
 * Binds the view fields of a NearbyOffersAdapter row holder to the views in an inflated row
 * layout, and clears them again. The constructor looks up each view by resource id in the source
 * view and assigns it to the holder. unbind later sets every one of those fields back to null. It
 * can run only once per binding object: a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package ae.quavivik.smiles.home.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NearbyOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set by the constructor and reset to null by unbind, and that
   * null is how a repeated unbind is detected.
   */
  private NearbyOffersAdapter.ViewHolder target;

  public NearbyOffersAdapter$ViewHolder_ViewBinding(NearbyOffersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws at construction when the layout has no view with this id or the
    // view has another type. The quoted field name goes into that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.dealPhoto = Utils.findRequiredViewAsType(source, R.id.deal_photo, "field 'dealPhoto'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    // The partner photo uses an optional lookup, so the field is null when the layout has no such
    // view. The adapter checks it for null before use.
    target.partnerPhoto = Utils.findOptionalViewAsType(source, R.id.partner_photo, "field 'partnerPhoto'", ImageView.class);
    // This uses a plain findViewById, so the field is also null when the layout lacks this id.
    target.partnerPhotoLayout = source.findViewById(R.id.feature_add_layout);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.favouriteCheckedText = Utils.findRequiredViewAsType(source, R.id.favouriteCheckedText, "field 'favouriteCheckedText'", CheckedTextView.class);
    target.pointsLayout = Utils.findRequiredViewAsType(source, R.id.pointsLayout, "field 'pointsLayout'", LinearLayout.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.pts = Utils.findRequiredViewAsType(source, R.id.pts, "field 'pts'", TextView.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.costAEDLayout = Utils.findRequiredViewAsType(source, R.id.costAEDLayout, "field 'costAEDLayout'", LinearLayout.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", TextView.class);
    target.costAED = Utils.findRequiredViewAsType(source, R.id.costAED, "field 'costAED'", TextView.class);
    target.aed = Utils.findRequiredViewAsType(source, R.id.aed, "field 'aed'", TextView.class);
    target.getNow = Utils.findRequiredViewAsType(source, R.id.getNow, "field 'getNow'", Button.class);
    // This lookup is required but untyped, so the view is stored as a plain View.
    target.disableLayout = Utils.findRequiredView(source, R.id.disable_layout, "field 'disableLayout'");
  }

  @Override
  public void unbind() {
    NearbyOffersAdapter.ViewHolder target = this.target;
    // Copying the field into a local first lets the check, the reset and the nulling below all
    // work on the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.dealPhoto = null;
    target.title = null;
    target.subTitle = null;
    target.partnerPhoto = null;
    target.partnerPhotoLayout = null;
    target.distance = null;
    target.discount = null;
    target.favouriteCheckedText = null;
    target.pointsLayout = null;
    target.points = null;
    target.pts = null;
    target.freeLayout = null;
    target.originalPrice = null;
    target.costAEDLayout = null;
    target.or = null;
    target.costAED = null;
    target.aed = null;
    target.getNow = null;
    target.disableLayout = null;
  }
}
