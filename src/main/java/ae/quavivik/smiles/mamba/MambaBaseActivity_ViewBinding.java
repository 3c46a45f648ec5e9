/*
 * Binds the error-state views of MambaBaseActivity after the base class bindings and wires the
 * retry button to onRetryButtonClick. Every view except the button uses an optional lookup and is
 * left null if the layout lacks it. The button is required because it carries the click handler,
 * so any layout bound here must contain it.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class MambaBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MambaBaseActivity target;

  private View retryButtonView;

  public MambaBaseActivity_ViewBinding(final MambaBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups return null for an absent view rather than throwing.
    target.constraintLayoutMambaErrorLayout = Utils.findOptionalViewAsType(source, R.id.cl_mamba_error_layout, "field 'constraintLayoutMambaErrorLayout'", ConstraintLayout.class);
    target.lottieAnimationView = Utils.findOptionalViewAsType(source, R.id.lottie_animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.textViewErrorTitle = Utils.findOptionalViewAsType(source, R.id.textview_error_title, "field 'textViewErrorTitle'", TextView.class);
    target.textviewErrorDescription = Utils.findOptionalViewAsType(source, R.id.textview_error_description, "field 'textviewErrorDescription'", TextView.class);
    // A required lookup: a missing retry button throws here, even though its field is annotated as
    // nullable.
    view = Utils.findRequiredView(source, R.id.button_mamba_error_button, "method 'onRetryButtonClick'");
    target.buttonMambaError = Utils.castView(view, R.id.button_mamba_error_button, "field 'buttonMambaError'", Button.class);
    // The button view is also kept in a field of this binding, besides being stored in the
    // activity.
    retryButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap triggers one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClick();
      }
    });
    target.guidelineTop = Utils.findOptionalViewAsType(source, R.id.guideline_top, "field 'guidelineTop'", Guideline.class);
  }
}
