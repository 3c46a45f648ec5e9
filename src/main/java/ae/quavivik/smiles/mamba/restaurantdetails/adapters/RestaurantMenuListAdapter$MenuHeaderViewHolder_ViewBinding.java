/*
 * Copies the header row's text view from an inflated row into a MenuHeaderViewHolder, and on
 * unbind clears that reference again.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestaurantMenuListAdapter$MenuHeaderViewHolder_ViewBinding implements Unbinder {
  private RestaurantMenuListAdapter.MenuHeaderViewHolder target;

  @UiThread
  public RestaurantMenuListAdapter$MenuHeaderViewHolder_ViewBinding(
      RestaurantMenuListAdapter.MenuHeaderViewHolder target, View source) {
    this.target = target;

    // This is a required lookup, so a row layout without header_text_view, or with another view
    // type at that id, throws an exception naming the field.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_text_view, "field 'headerTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantMenuListAdapter.MenuHeaderViewHolder target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
  }
}
