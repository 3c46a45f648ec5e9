/*
 * Base binding that exposes the layout's root ConstraintLayout as verifyEmailAlertView and
 * declares no bindable variables; the subclass supplies that view from its mapped bindings array.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyEmailAlertViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout verifyEmailAlertView;

  protected VerifyEmailAlertViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout verifyEmailAlertView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyEmailAlertView = verifyEmailAlertView;
  }
}
