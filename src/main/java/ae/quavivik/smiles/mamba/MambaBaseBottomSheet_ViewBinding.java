/*
 * Binds the views of a MambaBaseBottomSheet to its fields and sends taps on the error button to
 * its onRetryButtonClick. The constructor runs on the UI thread against the inflated layout, and
 * unbind undoes the binding and may be called only once.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class MambaBaseBottomSheet_ViewBinding implements Unbinder {

  private MambaBaseBottomSheet target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target reference is dropped.
   */
  private View errorButtonView;

  @UiThread
  public MambaBaseBottomSheet_ViewBinding(MambaBaseBottomSheet target, View source) {
    this.target = target;

    // Optional lookups give null when the layout lacks the id, so the sheet must cope with null in
    // these four fields and in guidelineTop.
    target.constraintLayoutMambaErrorLayout = Utils.findOptionalViewAsType(source, R.id.cl_mamba_error_layout, "field 'constraintLayoutMambaErrorLayout'", ConstraintLayout.class);
    target.lottieAnimationView = Utils.findOptionalViewAsType(source, R.id.lottie_animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.textViewErrorTitle = Utils.findOptionalViewAsType(source, R.id.textview_error_title, "field 'textViewErrorTitle'", TextView.class);
    target.textviewErrorDescription = Utils.findOptionalViewAsType(source, R.id.textview_error_description, "field 'textviewErrorDescription'", TextView.class);
    View view;
    // Unlike the other views, this one is required, so a layout without button_mamba_error_button
    // makes binding throw.
    view = Utils.findRequiredView(source, R.id.button_mamba_error_button, "method 'onRetryButtonClick'");
    target.buttonMambaError = Utils.castView(view, R.id.button_mamba_error_button, "field 'buttonMambaError'", Button.class);
    errorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClick();
      }
    });
    target.guidelineTop = Utils.findOptionalViewAsType(source, R.id.guideline_top, "field 'guidelineTop'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MambaBaseBottomSheet target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayoutMambaErrorLayout = null;
    target.lottieAnimationView = null;
    target.textViewErrorTitle = null;
    target.textviewErrorDescription = null;
    target.buttonMambaError = null;
    target.guidelineTop = null;

    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
  }
}
