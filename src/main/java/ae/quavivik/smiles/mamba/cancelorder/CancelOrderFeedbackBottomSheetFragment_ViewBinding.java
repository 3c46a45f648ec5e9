/*
 * Binds the title, description and animation views of CancelOrderFeedbackBottomSheetFragment and
 * clears them in unbind; it sets up no click handlers.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class CancelOrderFeedbackBottomSheetFragment_ViewBinding implements Unbinder {

  private CancelOrderFeedbackBottomSheetFragment target;

  @UiThread
  public CancelOrderFeedbackBottomSheetFragment_ViewBinding(
      CancelOrderFeedbackBottomSheetFragment target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderFeedbackBottomSheetFragment target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.animationView = null;
  }
}
