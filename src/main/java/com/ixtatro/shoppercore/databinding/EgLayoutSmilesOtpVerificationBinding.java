/*
 * Declares the views of an OTP verification layout, including an OtpView entry field, plus a
 * @Bindable SmilesViewModel reference that subclasses set through setSmilesVM. The constructor
 * passes the first three arguments to ViewDataBinding and then assigns the eleven views once to
 * final fields.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.smiles.SmilesViewModel;
import com.mukesh.OtpView;

public abstract class EgLayoutSmilesOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView btnResendCode;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final OtpView smilesOtpView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvResendIn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView txtErrorMessage;

  /**
   * Not set by this class's constructor, so it stays null until a subclass's setSmilesVM supplies
   * a value.
   */
  @Bindable
  protected SmilesViewModel mSmilesVM;

  /**
   * Views must be passed in this parameter order. Several share the TextView or AppCompatButton
   * type, so a swapped pair compiles but lands in the wrong fields.
   */
  protected EgLayoutSmilesOtpVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, TextView btnResendCode,
      AppCompatButton btnRetry, ImageView imgBack, ImageView ivLogo, OtpView smilesOtpView,
      TextView tvLogin, TextView tvResendIn, TextView tvSubTitle, TextView tvTerms,
      TextView txtErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnResendCode = btnResendCode;
    this.btnRetry = btnRetry;
    this.imgBack = imgBack;
    this.ivLogo = ivLogo;
    this.smilesOtpView = smilesOtpView;
    this.tvLogin = tvLogin;
    this.tvResendIn = tvResendIn;
    this.tvSubTitle = tvSubTitle;
    this.tvTerms = tvTerms;
    this.txtErrorMessage = txtErrorMessage;
  }

  public abstract void setSmilesVM(@Nullable SmilesViewModel smilesVM);
}
