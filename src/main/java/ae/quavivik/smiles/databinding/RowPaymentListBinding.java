/*
 * Exposes an image view and three text views of a row as public final fields, each assigned once
 * by the protected constructor so callers can reach them without looking them up.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowPaymentListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCard;

  @NonNull
  public final AppCompatTextView tvCardNumb;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  @NonNull
  public final AppCompatTextView tvPreviousCardTitle;

  /**
   * Parameter order follows slots 1 to 4 of the subclass's bindings array.
   */
  protected RowPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgCard, AppCompatTextView tvCardNumb, AppCompatTextView tvPaymentTitle, AppCompatTextView tvPreviousCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCard = imgCard;
    this.tvCardNumb = tvCardNumb;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPreviousCardTitle = tvPreviousCardTitle;
  }
}
