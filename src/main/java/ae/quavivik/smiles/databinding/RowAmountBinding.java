/*
 * Abstract data-binding base for an amount row: a ConstraintLayout holding two text views, tvAed
 * and tvValue. A subclass supplies all three views through the protected constructor.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowAmountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView tvAed;

  @NonNull
  public final AppCompatTextView tvValue;

  protected RowAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, AppCompatTextView tvAed, AppCompatTextView tvValue) {
    // The first three arguments go to ViewDataBinding unchanged, and the views are then stored as
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.tvAed = tvAed;
    this.tvValue = tvValue;
  }
}
