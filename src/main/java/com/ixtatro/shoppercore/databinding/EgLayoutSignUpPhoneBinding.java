/*
 * Inflates or binds the phone-number sign-up layout and exposes its views, including a nested
 * EgLayoutLogoIxtatroBySmilesBinding for the logo block. Both inflate overloads end in bind. bind
 * looks up every required id under the root in a fixed order and builds the binding only if all of
 * them are found; otherwise it throws an exception naming the first missing id. The nested binding
 * is created from its container view partway through, before the remaining lookups.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgLayoutSignUpPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout countrySelectLayout;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Nested binding over the logo layout; its inner views are reached through this object.
   */
  @NonNull
  public final EgLayoutLogoIxtatroBySmilesBinding layoutIxtatroBySmiles;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvDialingCode;

  @NonNull
  public final TextView tvEnterPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberError;

  private EgLayoutSignUpPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout countrySelectLayout, @NonNull EditText etPhoneNumber,
      @NonNull EgLayoutLogoIxtatroBySmilesBinding layoutIxtatroBySmiles,
      @NonNull LinearLayout layoutPhoneNumber, @NonNull TextView tvCreateAccount,
      @NonNull TextView tvDialingCode, @NonNull TextView tvEnterPhoneNumber,
      @NonNull TextView tvPhoneNumberError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.countrySelectLayout = countrySelectLayout;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutIxtatroBySmiles = layoutIxtatroBySmiles;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.tvCreateAccount = tvCreateAccount;
    this.tvDialingCode = tvDialingCode;
    this.tvEnterPhoneNumber = tvEnterPhoneNumber;
    this.tvPhoneNumberError = tvPhoneNumberError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutSignUpPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgLayoutSignUpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches the root by hand below, so parent is used only to build
    // layout params during inflation. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.eg_layout_sign_up_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static EgLayoutSignUpPhoneBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up; when a lookup fails, the break leaves it holding that id
    // for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.countrySelectLayout;
      LinearLayout countrySelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectLayout == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutIxtatroBySmiles;
      // Found as a plain View and then wrapped by its own binding class.
      View layoutIxtatroBySmiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutIxtatroBySmiles == null) {
        break missingId;
      }
      // Built before layoutPhoneNumber and the later views are checked, so this nested bind runs
      // even when a later view turns out to be missing.
      EgLayoutLogoIxtatroBySmilesBinding binding_layoutIxtatroBySmiles = EgLayoutLogoIxtatroBySmilesBinding.bind(layoutIxtatroBySmiles);

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvDialingCode;
      TextView tvDialingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialingCode == null) {
        break missingId;
      }

      id = R.id.tvEnterPhoneNumber;
      TextView tvEnterPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberError;
      TextView tvPhoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberError == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new EgLayoutSignUpPhoneBinding((ConstraintLayout) rootView, btnNext,
          countrySelectLayout, etPhoneNumber, binding_layoutIxtatroBySmiles, layoutPhoneNumber,
          tvCreateAccount, tvDialingCode, tvEnterPhoneNumber, tvPhoneNumberError);
    }
    // Reached only through a break. For example, a layout lacking tvDialingCode throws "Missing
    // required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
