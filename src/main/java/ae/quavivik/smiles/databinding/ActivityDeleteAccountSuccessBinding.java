/*
 * Declares typed view handles for the delete-account success screen, plus static entry points that
 * inflate its layout through the data binding library. The constructor only stores the views a
 * subclass passes in. inflate hands the layout id to inflateInternal, which builds the concrete
 * binding with no parent and without attaching it.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityDeleteAccountSuccessBinding extends ViewDataBinding {
  public final AppCompatButton btnReturnLogin;

  public final AppCompatTextView tvDetail;

  public final AppCompatTextView tvTitle;

  public final CircleImageView userIcon;

  public final View userIconBg;

  protected ActivityDeleteAccountSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnReturnLogin, AppCompatTextView tvDetail,
      AppCompatTextView tvTitle, CircleImageView userIcon, View userIconBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturnLogin = btnReturnLogin;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.userIcon = userIcon;
    this.userIconBg = userIconBg;
  }

  /**
   * Delegates to the two-argument form, using whatever default component DataBindingUtil holds at
   * call time.
   */
  @NonNull
  public static ActivityDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the caller must add the returned root to a view tree
    // itself.
    return ViewDataBinding.<ActivityDeleteAccountSuccessBinding>inflateInternal(inflater, R.layout.activity_delete_account_success, null, false, component);
  }
}
