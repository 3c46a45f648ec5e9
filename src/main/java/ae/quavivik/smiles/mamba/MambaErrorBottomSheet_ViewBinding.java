/*
 * Connects the annotated fields of MambaErrorBottomSheet to views in its inflated layout and
 * passes debounced taps on the error button to onRetryButtonClick; unbind reverses this once.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class MambaErrorBottomSheet_ViewBinding implements Unbinder {

  private MambaErrorBottomSheet target;

  private View mambaErrorButtonView;

  @UiThread
  public MambaErrorBottomSheet_ViewBinding(MambaErrorBottomSheet target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout missing any of these four ids throws at bind time
    // instead of leaving a null field.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_image_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.textViewErrorTitle = Utils.findRequiredViewAsType(source, R.id.error_title_textview, "field 'textViewErrorTitle'", AppCompatTextView.class);
    target.textviewErrorDescription = Utils.findRequiredViewAsType(source, R.id.error_description_textview, "field 'textviewErrorDescription'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the raw view is kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.mamba_error_button, "field 'buttonMambaError' and method 'onRetryButtonClick'");
    target.buttonMambaError = Utils.castView(view, R.id.mamba_error_button, "field 'buttonMambaError'", AppCompatButton.class);
    mambaErrorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MambaErrorBottomSheet target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.textViewErrorTitle = null;
    target.textviewErrorDescription = null;
    target.buttonMambaError = null;

    mambaErrorButtonView.setOnClickListener(null);
    mambaErrorButtonView = null;
  }
}
