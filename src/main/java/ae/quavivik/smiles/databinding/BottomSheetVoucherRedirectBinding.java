/*
 * Abstract data-binding class for the voucher redirect bottom sheet. It holds five final view
 * references, assigned once by the constructor. The inflate helpers go through
 * ViewDataBinding.inflateInternal with no parent and return an unattached root for the caller to
 * place.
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

public abstract class BottomSheetVoucherRedirectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTopBorder;

  protected BottomSheetVoucherRedirectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton continueButton,
      AppCompatTextView tvDescription, AppCompatTextView tvTitle, View viewTopBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewTopBorder = viewTopBorder;
  }

  @NonNull
  public static BottomSheetVoucherRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVoucherRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached from any container.
    return ViewDataBinding.<BottomSheetVoucherRedirectBinding>inflateInternal(inflater, R.layout.bottom_sheet_voucher_redirect, null, false, component);
  }
}
