/*
 * Declares the child views of a discount-value row: a radio button, two image views, a Group,
 * several text views, and the ConstraintLayout root exposed as layout. A subclass passes them in
 * and they stay fixed for the binding's lifetime; no variables are declared.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class RowDiscountValueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView free;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  /**
   * The root itself, typed as ConstraintLayout rather than the plain View that the superclass
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatRadioButton offerRadioButton;

  @NonNull
  public final AppCompatTextView pointsValue;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group quantityGroup;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalAmountItem;

  /**
   * The eleven view parameters are stored in the order given, so the subclass must pass its
   * arguments in this same order.
   */
  protected RowDiscountValueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView free, AppCompatImageView ivMinus, AppCompatImageView ivPlus, ConstraintLayout layout, AppCompatRadioButton offerRadioButton, AppCompatTextView pointsValue, Group quantityGroup, AppCompatTextView tvDetails, AppCompatTextView tvQuantity, AppCompatTextView tvTitle, AppCompatTextView tvTotalAmountItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.free = free;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.layout = layout;
    this.offerRadioButton = offerRadioButton;
    this.pointsValue = pointsValue;
    this.quantityGroup = quantityGroup;
    this.tvDetails = tvDetails;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.tvTotalAmountItem = tvTotalAmountItem;
  }
}
