/*
 * Binds the confirmation sheet's five text views to the fragment, and routes confirm taps to
 * onConfirmButtonClick. unbind reverses this. It clears the fields and the listener so the
 * fragment's views are no longer referenced after teardown.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConvertConfirmationBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null marks that unbinding has already happened.
   */
  private ConvertConfirmationBottomSheetFragment target;

  private View confirmButtonView;

  public ConvertConfirmationBottomSheetFragment_ViewBinding(
      final ConvertConfirmationBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.convertFromTextView = Utils.findRequiredViewAsType(source, R.id.convert_from_text_view, "field 'convertFromTextView'", AppCompatTextView.class);
    target.convertFromValueTextView = Utils.findRequiredViewAsType(source, R.id.convert_from_value_text_view, "field 'convertFromValueTextView'", AppCompatTextView.class);
    target.pointsGainedTextView = Utils.findRequiredViewAsType(source, R.id.points_gained_text_view, "field 'pointsGainedTextView'", AppCompatTextView.class);
    target.pointsGainedValueTextView = Utils.findRequiredViewAsType(source, R.id.points_gained_value_text_view, "field 'pointsGainedValueTextView'", AppCompatTextView.class);
    target.confirmationMessageTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_message, "field 'confirmationMessageTextView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmButtonClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, and onConfirmButtonClick hands it to the listener.
        target.onConfirmButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertConfirmationBottomSheetFragment target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding set are cleared, so any later use of them in the fragment sees
    // null.
    target.convertFromTextView = null;
    target.convertFromValueTextView = null;
    target.pointsGainedTextView = null;
    target.pointsGainedValueTextView = null;
    target.confirmationMessageTextView = null;

    // The anonymous listener captures the fragment. Removing it from the button drops that
    // reference.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
