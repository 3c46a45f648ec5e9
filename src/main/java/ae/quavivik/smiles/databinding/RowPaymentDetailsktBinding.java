/*
 * Holds typed references to seven views of a row: an edit text, a constraint Group, a RecyclerView
 * and four text views. They are public final fields set once by the protected constructor from the
 * views a subclass resolves, so callers read them directly instead of searching the view tree.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowPaymentDetailsktBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final Group groupAmountList;

  @NonNull
  public final RecyclerView recyclerAmount;

  @NonNull
  public final AppCompatTextView tvAccountType;

  @NonNull
  public final AppCompatTextView tvAmountError;

  @NonNull
  public final AppCompatTextView tvDueDate;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Argument order must match the subclass's casts of bindings[1] through bindings[7]; swapping
   * two parameters of the same type would still compile but point a field at the wrong view.
   */
  protected RowPaymentDetailsktBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etValue, Group groupAmountList, RecyclerView recyclerAmount, AppCompatTextView tvAccountType, AppCompatTextView tvAmountError, AppCompatTextView tvDueDate, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.groupAmountList = groupAmountList;
    this.recyclerAmount = recyclerAmount;
    this.tvAccountType = tvAccountType;
    this.tvAmountError = tvAmountError;
    this.tvDueDate = tvDueDate;
    this.tvName = tvName;
  }
}
