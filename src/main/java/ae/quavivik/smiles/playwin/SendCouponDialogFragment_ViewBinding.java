/*
 * Assigns the five dialog views to the fragment's fields by id. On unbind it clears those fields
 * again, so the fragment no longer holds references to the old views.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendCouponDialogFragment_ViewBinding implements Unbinder {
  private SendCouponDialogFragment target;

  public SendCouponDialogFragment_ViewBinding(SendCouponDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.sendNowButton = Utils.findRequiredViewAsType(source, R.id.send_now_button, "field 'sendNowButton'", Button.class);
  }

  @Override
  public void unbind() {
    SendCouponDialogFragment target = this.target;
    // A second unbind is rejected rather than ignored, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.cancelButton = null;
    target.sendNowButton = null;
  }
}
