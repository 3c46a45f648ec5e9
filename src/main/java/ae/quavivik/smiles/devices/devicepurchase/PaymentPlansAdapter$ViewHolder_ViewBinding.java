/*
 * Looks up each view of one payment-plan row in the row's root view and stores it in the matching
 * holder field, failing at once if a required view is absent or has the wrong type. A click on the
 * row container is sent through a debounced listener to the holder's onLayoutClick. The
 * constructor fills everything in a single pass; unbind reverses it by nulling each field and
 * detaching the listener, and it may run only once.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentPlansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentPlansAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f0a0969;

  public PaymentPlansAdapter$ViewHolder_ViewBinding(final PaymentPlansAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the view is missing, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onLayoutClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    // The view is saved before its listener is set so both refer to one object for later removal
    // in unbind.
    view7f0a0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick();
      }
    });
    target.checkedText = Utils.findRequiredViewAsType(source, R.id.checkedText, "field 'checkedText'", CheckedTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantity_layout, "field 'quantityLayout'", LinearLayout.class);
    target.numberPickerLayout = Utils.findRequiredViewAsType(source, R.id.number_picker_layout, "field 'numberPickerLayout'", LinearLayout.class);
    target.decrementButton = Utils.findRequiredViewAsType(source, R.id.decrement, "field 'decrementButton'", Button.class);
    target.display = Utils.findRequiredViewAsType(source, R.id.display, "field 'display'", TextView.class);
    target.incrementButton = Utils.findRequiredViewAsType(source, R.id.increment, "field 'incrementButton'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentPlansAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.checkedText = null;
    target.title = null;
    target.subtitle = null;
    target.total = null;
    target.quantityLayout = null;
    target.numberPickerLayout = null;
    target.decrementButton = null;
    target.display = null;
    target.incrementButton = null;

    // Clearing the listener stops the anonymous class, which holds the holder, from keeping it
    // reachable through the view.
    view7f0a0969.setOnClickListener(null);
    view7f0a0969 = null;
  }
}
