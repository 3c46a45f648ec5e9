/*
 * Exposes the views of R.layout.eg_fragment_profile as public final fields and supplies static
 * factories that inflate or bind that layout. Each factory goes through ViewDataBinding, which
 * picks the concrete subclass for the layout id. That subclass locates the views and passes them
 * to the protected constructor. Every field is set once in the constructor and cannot change
 * afterwards; the layout holds thirty-one such views, all listed here.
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
 * Holds the id-bearing views of R.layout.eg_fragment_profile. The grocery account page.
 */
public abstract class EgFragmentProfileBinding extends ViewDataBinding {
  /**
   * The four btn fields are typed TextView, so callers get TextView and View methods without a
   * cast.
   */
  @NonNull
  public final android.widget.TextView btnEdit;

  @NonNull
  public final android.widget.TextView btnSignIn;

  @NonNull
  public final android.widget.TextView btnSignOut;

  @NonNull
  public final android.widget.TextView btnSignUp;

  /**
   * dividerChangeLanguage and dividerElWallet are plain View, so only View methods such as
   * setVisibility are available without casting.
   */
  @NonNull
  public final android.view.View dividerChangeLanguage;

  @NonNull
  public final android.view.View dividerElWallet;

  /**
   * layoutLogin and layoutNotLogin are two separate ConstraintLayout fields held side by side.
   * Nothing in the binding switches between them, so showing or hiding either is the caller's job.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutLogin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutNotLogin;

  /**
   * Most ll fields are LinearLayout. Changing a type here also means changing the matching cast in
   * the Impl, or construction throws ClassCastException.
   */
  @NonNull
  public final android.widget.LinearLayout llAccountMenuContainer;

  @NonNull
  public final android.widget.LinearLayout llAddresses;

  @NonNull
  public final android.widget.LinearLayout llChangeLanguage;

  @NonNull
  public final android.widget.LinearLayout llChangePassword;

  @NonNull
  public final android.widget.LinearLayout llChat;

  @NonNull
  public final android.widget.LinearLayout llDeleteUser;

  @NonNull
  public final android.widget.LinearLayout llElWallet;

  @NonNull
  public final android.widget.LinearLayout llFaq;

  @NonNull
  public final android.widget.LinearLayout llManageCards;

  @NonNull
  public final android.widget.LinearLayout llNotification;

  @NonNull
  public final android.widget.LinearLayout llOrders;

  @NonNull
  public final android.widget.LinearLayout llPrivacyPolicy;

  @NonNull
  public final android.widget.LinearLayout llRecipes;

  @NonNull
  public final android.widget.LinearLayout llSavedCars;

  /**
   * Unlike the other ll fields, this one is typed as a plain View. LinearLayout methods on it need
   * a cast.
   */
  @NonNull
  public final android.view.View llSavedRecipesSep;

  @NonNull
  public final android.widget.LinearLayout llSettings;

  @NonNull
  public final android.widget.LinearLayout llTermConditions;

  /**
   * The six tv fields are TextView, so text can be set on them directly.
   */
  @NonNull
  public final android.widget.TextView tvAccTitle;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  @NonNull
  public final android.widget.TextView tvSettings;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnEdit,
      android.widget.TextView btnSignIn,
      android.widget.TextView btnSignOut,
      android.widget.TextView btnSignUp,
      android.view.View dividerChangeLanguage,
      android.view.View dividerElWallet,
      androidx.constraintlayout.widget.ConstraintLayout layoutLogin,
      androidx.constraintlayout.widget.ConstraintLayout layoutNotLogin,
      android.widget.LinearLayout llAccountMenuContainer,
      android.widget.LinearLayout llAddresses,
      android.widget.LinearLayout llChangeLanguage,
      android.widget.LinearLayout llChangePassword,
      android.widget.LinearLayout llChat,
      android.widget.LinearLayout llDeleteUser,
      android.widget.LinearLayout llElWallet,
      android.widget.LinearLayout llFaq,
      android.widget.LinearLayout llManageCards,
      android.widget.LinearLayout llNotification,
      android.widget.LinearLayout llOrders,
      android.widget.LinearLayout llPrivacyPolicy,
      android.widget.LinearLayout llRecipes,
      android.widget.LinearLayout llSavedCars,
      android.view.View llSavedRecipesSep,
      android.widget.LinearLayout llSettings,
      android.widget.LinearLayout llTermConditions,
      android.widget.TextView tvAccTitle,
      android.widget.TextView tvEmail,
      android.widget.TextView tvPhoneNumber,
      android.widget.TextView tvSettings,
      android.widget.TextView tvUserName,
      android.widget.TextView tvVersion) {
    // _localFieldCount sizes the base class's table of observed fields. The Impl passes 0 because
    // this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view arrives already cast by the subclass, and the constructor only stores it.
    this.btnEdit = btnEdit;
    this.btnSignIn = btnSignIn;
    this.btnSignOut = btnSignOut;
    this.btnSignUp = btnSignUp;
    this.dividerChangeLanguage = dividerChangeLanguage;
    this.dividerElWallet = dividerElWallet;
    this.layoutLogin = layoutLogin;
    this.layoutNotLogin = layoutNotLogin;
    this.llAccountMenuContainer = llAccountMenuContainer;
    this.llAddresses = llAddresses;
    this.llChangeLanguage = llChangeLanguage;
    this.llChangePassword = llChangePassword;
    this.llChat = llChat;
    this.llDeleteUser = llDeleteUser;
    this.llElWallet = llElWallet;
    this.llFaq = llFaq;
    this.llManageCards = llManageCards;
    this.llNotification = llNotification;
    this.llOrders = llOrders;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRecipes = llRecipes;
    this.llSavedCars = llSavedCars;
    this.llSavedRecipesSep = llSavedRecipesSep;
    this.llSettings = llSettings;
    this.llTermConditions = llTermConditions;
    this.tvAccTitle = tvAccTitle;
    this.tvEmail = tvEmail;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSettings = tvSettings;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static EgFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view. With true,
    // the inflated view is also added to root.
    return ViewDataBinding.<EgFragmentProfileBinding>inflateInternal(inflater, R.layout.eg_fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static EgFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until a container adds it.
    return ViewDataBinding.<EgFragmentProfileBinding>inflateInternal(inflater, R.layout.eg_fragment_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgFragmentProfileBinding bind(@NonNull View view) {
    // The default component and the layout id select the concrete binding class. The view should
    // be the root of this layout, and the result is cast to this type.
    return (EgFragmentProfileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_fragment_profile);
  }
}
