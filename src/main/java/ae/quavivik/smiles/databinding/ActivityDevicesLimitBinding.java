/*
 * Holds the typed views of the devices-limit screen, with the included no-back app bar kept as its
 * own nested binding. Its inflate entry points route through the data binding library's
 * inflateInternal. A concrete subclass supplies every view, and this class only stores them.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDevicesLimitBinding extends ViewDataBinding {
  public final AppCompatButton btnContinue;

  public final CoordinatorLayout coordinateLayout;

  public final AppCompatImageView ivIcon;

  /**
   * This is a child binding rather than a View, so the included layout's own views are reached
   * through it.
   */
  public final AppBarLayoutNoBackBinding toolbar;

  public final AppCompatTextView tvSubTitle;

  public final AppCompatTextView tvTitle;

  protected ActivityDevicesLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnContinue, CoordinatorLayout coordinateLayout, AppCompatImageView ivIcon,
      AppBarLayoutNoBackBinding toolbar, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.coordinateLayout = coordinateLayout;
    this.ivIcon = ivIcon;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDevicesLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default component DataBindingUtil holds at call
    // time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevicesLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityDevicesLimitBinding>inflateInternal(inflater, R.layout.activity_devices_limit, null, false, component);
  }
}
