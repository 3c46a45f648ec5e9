/*
 * Connects the exit sheet's two TextView fields to views in an inflated layout and clears them
 * again. The constructor looks up each button by id, and findRequiredViewAsType throws when the
 * view is missing or is not a TextView. unbind may run only once: a second call finds target null
 * and throws.
 */
package ae.quavivik.smiles.travel;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeServicesExitBottomSheetFragment_ViewBinding implements Unbinder {
  private HomeServicesExitBottomSheetFragment target;

  public HomeServicesExitBottomSheetFragment_ViewBinding(HomeServicesExitBottomSheetFragment target,
      View source) {
    this.target = target;

    target.noButton = Utils.findRequiredViewAsType(source, R.id.exit_no_button, "field 'noButton'", TextView.class);
    target.yesButton = Utils.findRequiredViewAsType(source, R.id.exit_yes_button, "field 'yesButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServicesExitBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noButton = null;
    target.yesButton = null;
  }
}
