/*
 * Gives direct, typed access to the widgets of the delete-account sheet: a delete button, a
 * phone-number entry row (country code, editable number, clear text and their LinearLayout), an
 * error text and a user icon. The inflate methods build the view tree from the layout resource.
 * The concrete subclass locates the seven widgets and hands them to the constructor, which keeps
 * them in final fields.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatTextView clearNumberText;

  @NonNull
  public final AppCompatTextView countryCode;

  /**
   * An AppCompatEditText, so the typed number is read from this field's text rather than set
   * through the binding.
   */
  @NonNull
  public final AppCompatEditText mobileNumber;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatImageView userIcon;

  /**
   * Three AppCompatTextView arguments sit side by side, so reordering them compiles but would
   * attach each field to the wrong view.
   */
  protected BottomSheetDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnDelete, AppCompatTextView clearNumberText, AppCompatTextView countryCode, AppCompatEditText mobileNumber, LinearLayout numberLayout, AppCompatTextView tvError, AppCompatImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.clearNumberText = clearNumberText;
    this.countryCode = countryCode;
    this.mobileNumber = mobileNumber;
    this.numberLayout = numberLayout;
    this.tvError = tvError;
    this.userIcon = userIcon;
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null, through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the caller owns placing the detached root.
    return ViewDataBinding.<BottomSheetDeleteAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_delete_account, null, false, component);
  }
}
