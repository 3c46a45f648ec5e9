/*
 * Holds the four views of the guest bottom sheet, two AppCompatButtons and two AppCompatTextViews,
 * as final fields set once in the constructor. It offers only detached inflation, always with no
 * parent.
 */
package ae.quavivik.smiles.ui.databinding;

import ae.quavivik.smiles.ui.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetGuestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The local field count goes straight to ViewDataBinding. The four views arrive already cast by
   * the implementing class, in this parameter order.
   */
  protected BottomSheetGuestBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatTextView description, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static BottomSheetGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Only detached inflation exists here: there is no parent overload and no bind from an
    // existing view, so callers attach the returned root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater resolves no layout parameters
    // against a parent, and the view comes back unattached.
    return ViewDataBinding.<BottomSheetGuestBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest, null, false, component);
  }
}
