/*
 * Binds the delivery sheet's address text and its two buttons to views in the inflated layout, and
 * clears them in unbind. Each button gets a debouncing listener that calls the matching handler on
 * the fragment. A missing view makes construction throw with a message naming the field or method.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryUnavailableBottomSheetFragment_ViewBinding implements Unbinder {
  private DeliveryUnavailableBottomSheetFragment target;

  /**
   * Holds the change-location button so unbind can detach its listener.
   */
  private View view7f0a02a3;

  /**
   * Holds the cancel button for the same reason.
   */
  private View view7f0a0239;

  public DeliveryUnavailableBottomSheetFragment_ViewBinding(
      final DeliveryUnavailableBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_location_button, "method 'onChageLocationButtonClick'");
    view7f0a02a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChageLocationButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
    view7f0a0239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryUnavailableBottomSheetFragment target = this.target;
    // Only the first unbind clears the bindings; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressText = null;

    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a0239.setOnClickListener(null);
    view7f0a0239 = null;
  }
}
