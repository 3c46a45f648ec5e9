/*
 * Holds typed references to the cancel and confirm buttons and the two text views of the
 * cancel/confirm bottom sheet. The static inflate methods build the view tree from the layout
 * resource. The concrete subclass then finds the widgets and passes them to the constructor, which
 * stores them in final fields for callers to use directly.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetCancelConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments are positional and both buttons share a type, so swapping them would still compile
   * but would wire each field to the wrong widget.
   */
  protected BottomSheetCancelConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatTextView description, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static BottomSheetCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached; the
    // caller must attach it, for example as a dialog's content view.
    return ViewDataBinding.<BottomSheetCancelConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_cancel_confirm, null, false, component);
  }
}
