/*
 * Holds the views of an email-and-password sign-up layout as final fields, set once by a
 * constructor that subclasses call with views already found in the layout. The first three
 * parameters go to ViewDataBinding, and the eight views are then assigned in the fixed parameter
 * order, which puts btnNext before the text fields.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class EgLayoutSignUpViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText editUser;

  @NonNull
  public final EditText etPasswordSignUp;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEnterEmail;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final AppCompatImageView visibleToggle;

  /**
   * Callers must pass the views in this exact order. editUser and etPasswordSignUp are both
   * EditText, so swapping them compiles but binds the wrong fields.
   */
  protected EgLayoutSignUpViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText editUser, EditText etPasswordSignUp, RelativeLayout layoutPassword,
      TextView tvEmailError, TextView tvEnterEmail, TextView tvPasswordError,
      AppCompatImageView visibleToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.editUser = editUser;
    this.etPasswordSignUp = etPasswordSignUp;
    this.layoutPassword = layoutPassword;
    this.tvEmailError = tvEmailError;
    this.tvEnterEmail = tvEnterEmail;
    this.tvPasswordError = tvPasswordError;
    this.visibleToggle = visibleToggle;
  }
}
