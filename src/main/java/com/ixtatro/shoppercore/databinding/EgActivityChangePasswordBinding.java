/*
 * Declares typed fields for the seven id-bearing views of the change-password layout, and the ways
 * to inflate or bind that layout through the data binding library.
 * EgActivityChangePasswordBindingImpl takes the views from the inflated layout and passes them to
 * the protected constructor. Every static method hands R.layout.eg_activity_change_password to
 * ViewDataBinding.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

/**
 * Holds the id-bearing views of R.layout.eg_activity_change_password. The change-password form.
 */
public abstract class EgActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once by the constructor from the view found for its id.
   */
  @NonNull
  public final android.widget.Button btnSave;

  @NonNull
  public final android.widget.EditText etConfirmPassword;

  @NonNull
  public final android.widget.EditText etNewPassword;

  @NonNull
  public final android.widget.EditText etOldPassword;

  @NonNull
  public final android.widget.TextView tvErrorConfirmPassword;

  @NonNull
  public final android.widget.TextView tvErrorNewPassword;

  @NonNull
  public final android.widget.TextView tvErrorOldPassword;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSave,
      android.widget.EditText etConfirmPassword,
      android.widget.EditText etNewPassword,
      android.widget.EditText etOldPassword,
      android.widget.TextView tvErrorConfirmPassword,
      android.widget.TextView tvErrorNewPassword,
      android.widget.TextView tvErrorOldPassword) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.tvErrorConfirmPassword = tvErrorConfirmPassword;
    this.tvErrorNewPassword = tvErrorNewPassword;
    this.tvErrorOldPassword = tvErrorOldPassword;
  }

  @NonNull
  public static EgActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; in both cases the binding's
    // root is the inflated layout.
    return ViewDataBinding.<EgActivityChangePasswordBinding>inflateInternal(inflater, R.layout.eg_activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static EgActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not taken from any parent.
    return ViewDataBinding.<EgActivityChangePasswordBinding>inflateInternal(inflater, R.layout.eg_activity_change_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgActivityChangePasswordBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; it must be the root of eg_activity_change_password.
    return (EgActivityChangePasswordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_activity_change_password);
  }
}
