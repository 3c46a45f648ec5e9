/*
 * Fills the seven view fields of a DiscoverNewPlacesViewHolder from its row view and clears them
 * again on request. The constructor looks up each field's view by resource id in the given source
 * view and checks its type. ButterKnife.bind, called in the holder's constructor, reaches this
 * class. After unbind, all of the holder's fields are null, and unbind may run only once.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewPlacesListAdapter$DiscoverNewPlacesViewHolder_ViewBinding implements Unbinder {
  private NewPlacesListAdapter.DiscoverNewPlacesViewHolder target;

  @UiThread
  public NewPlacesListAdapter$DiscoverNewPlacesViewHolder_ViewBinding(
      NewPlacesListAdapter.DiscoverNewPlacesViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the row layout or if the view
    // is not of the given class. A layout change that drops or retypes one of these ids therefore
    // fails here, when the row is created, rather than later during binding.
    target.restaurantImage = Utils.findRequiredViewAsType(source, R.id.restaurant_image_view, "field 'restaurantImage'", AppCompatImageView.class);
    target.restaurantLogo = Utils.findRequiredViewAsType(source, R.id.restaurant_logo, "field 'restaurantLogo'", AppCompatImageView.class);
    target.restaurantName = Utils.findRequiredViewAsType(source, R.id.restaurant_name_text_view, "field 'restaurantName'", TextView.class);
    target.restaurantRating = Utils.findRequiredViewAsType(source, R.id.restaurant_rating_text_view, "field 'restaurantRating'", TextView.class);
    target.restaurantType = Utils.findRequiredViewAsType(source, R.id.restaurant_type_text_view, "field 'restaurantType'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.restaurant_discount_text_view, "field 'tag'", TextView.class);
    target.ratingCount = Utils.findRequiredViewAsType(source, R.id.rating_count_text_view, "field 'ratingCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPlacesListAdapter.DiscoverNewPlacesViewHolder target = this.target;
    // Target is copied to a local and then nulled, so a second unbind finds it null and throws;
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.restaurantImage = null;
    target.restaurantLogo = null;
    target.restaurantName = null;
    target.restaurantRating = null;
    target.restaurantType = null;
    target.tag = null;
    target.ratingCount = null;
  }
}
