/*
 * Declares the views of a dynamic voucher-value row: two text views and the ConstraintLayout root
 * exposed as layout, all fixed at construction, with no variables.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowDynamicVoucherValueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aed;

  /**
   * The root itself, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView value;

  protected RowDynamicVoucherValueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView aed, ConstraintLayout layout, AppCompatTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aed = aed;
    this.layout = layout;
    this.value = value;
  }
}
