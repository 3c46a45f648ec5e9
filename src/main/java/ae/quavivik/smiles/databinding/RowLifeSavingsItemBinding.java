/*
 * Holds references to the four views of a savings row: a dot image and three text views. It
 * declares no binding variables, so nothing in this binding writes to those views.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowLifeSavingsItemBinding extends ViewDataBinding {
  public final AppCompatImageView dot;

  public final AppCompatTextView purchaseCountTv;

  public final AppCompatTextView savedCostTV;

  public final AppCompatTextView savingsTitleTV;

  /**
   * The implementation supplies these views from the slots mapBindings found by view id.
   */
  protected RowLifeSavingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dot, AppCompatTextView purchaseCountTv, AppCompatTextView savedCostTV,
      AppCompatTextView savingsTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
    this.purchaseCountTv = purchaseCountTv;
    this.savedCostTV = savedCostTV;
    this.savingsTitleTV = savingsTitleTV;
  }
}
