/*
 * Connects each bound field of SearchByCategoryMenuItemAdapter.ViewHolder to its view in the row
 * layout and releases them again. The constructor looks up thirteen views by id; all but the
 * divider are also cast to the field's type, and a missing id or wrong type throws with the field
 * name in the message. unbind nulls the same thirteen fields and the stored holder, so the holder
 * stops keeping the views, and a second call throws.
 */
package ae.quavivik.smiles.mamba.search.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchByCategoryMenuItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which marks the binding as cleared.
   */
  private SearchByCategoryMenuItemAdapter.ViewHolder target;

  public SearchByCategoryMenuItemAdapter$ViewHolder_ViewBinding(
      SearchByCategoryMenuItemAdapter.ViewHolder target, View source) {
    // Stored before the lookups so unbind can reach the holder later.
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detail_textview, "field 'detailTextView'", TextView.class);
    target.distanceLocationLayout = Utils.findRequiredViewAsType(source, R.id.distanceLocationLayout, "field 'distanceLocationLayout'", LinearLayout.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
    target.ratingBarLayout = Utils.findRequiredViewAsType(source, R.id.ratingBarLayout, "field 'ratingBarLayout'", LinearLayout.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.rating_textview, "field 'ratingTextView'", TextView.class);
    target.deliveryPickupInfoLayout = Utils.findRequiredViewAsType(source, R.id.deliveryPickupInfoLayout, "field 'deliveryPickupInfoLayout'", LinearLayout.class);
    target.deliveryTimingTextView = Utils.findRequiredViewAsType(source, R.id.delivery_timing_textview, "field 'deliveryTimingTextView'", TextView.class);
    target.pickupTimingTextView = Utils.findRequiredViewAsType(source, R.id.pickup_timing_textview, "field 'pickupTimingTextView'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    // Plain View lookup with no cast, because the divider field is typed as View.
    target.viewDividerTime = Utils.findRequiredView(source, R.id.view_divider_time, "field 'viewDividerTime'");
  }

  @Override
  public void unbind() {
    SearchByCategoryMenuItemAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a new binding there needs a matching
    // line here.
    target.layout = null;
    target.nameTextView = null;
    target.detailTextView = null;
    target.distanceLocationLayout = null;
    target.distanceTextView = null;
    target.locationTextView = null;
    target.ratingBarLayout = null;
    target.ratingTextView = null;
    target.deliveryPickupInfoLayout = null;
    target.deliveryTimingTextView = null;
    target.pickupTimingTextView = null;
    target.itemImage = null;
    target.viewDividerTime = null;
  }
}
