/*
 * Declares the child views of a voucher-value row, including a ConstraintLayout Group and the view
 * binding of an included number-picker layout, and stores each as a subclass passes it in; there
 * is no bindable state.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class RowDealVoucherValueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final AppCompatTextView currentTotal;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to all the views it references.
   */
  @NonNull
  public final Group groupSelectedView;

  /**
   * Holds a NumberPickerCustomLayoutBinding rather than a view, so the picker's own children are
   * reached through it.
   */
  @NonNull
  public final NumberPickerCustomLayoutBinding numberPickerLayout;

  @NonNull
  public final AppCompatTextView previousTotal;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each parameter is stored in the field of the same name, so subclasses must pass the views in
   * this order.
   */
  protected RowDealVoucherValueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckedTextView checkedText, AppCompatTextView currentTotal, Group groupSelectedView, NumberPickerCustomLayoutBinding numberPickerLayout, AppCompatTextView previousTotal, AppCompatTextView subtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedText = checkedText;
    this.currentTotal = currentTotal;
    this.groupSelectedView = groupSelectedView;
    this.numberPickerLayout = numberPickerLayout;
    this.previousTotal = previousTotal;
    this.subtitle = subtitle;
    this.tvTitle = tvTitle;
  }
}
