/*
 * Declares the profile screen's view fields and two bindable strings, `version` and `language`.
 * The concrete subclass supplies the setters and the binding logic. The static `inflate` methods
 * load the profile layout through data binding with no parent and no attachment, and return
 * whatever binding the framework builds for it. Most fields are text views or containers. Three
 * fields are themselves bindings: two for included layouts and one for a subscription item view.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers use this abstract type; its setters are implemented by FragmentProfileBindingImpl.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView aboutSmiles;

  @NonNull
  public final AutoCompleteTextView autoText;

  @NonNull
  public final AppCompatTextView becomeAPartner;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView couponsVouchers;

  @NonNull
  public final AppCompatTextView help;

  @NonNull
  public final AppCompatTextView inviteFriends;

  @NonNull
  public final LinearLayout inviteFriendsLayout;

  @NonNull
  public final AppCompatTextView inviteFriendsText;

  /**
   * Binding of an included layout rather than a plain view; the subclass forwards invalidation,
   * lifecycle owner and binding passes to it.
   */
  @NonNull
  public final AppBarLayoutBinding layoutAppBar;

  @NonNull
  public final UserProfileHeaderBinding layoutProfileHeader;

  @NonNull
  public final AppCompatTextView manageAddresses;

  @NonNull
  public final AppCompatTextView notifications;

  @NonNull
  public final AppCompatTextView playAndWin;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final AppCompatTextView settings;

  @NonNull
  public final AppCompatTextView smilesShop;

  /**
   * Binding object built over a child view, so its own fields are reached through this one.
   */
  @NonNull
  public final ItemProfileSubscriptionBinding smilesSubscription;

  @NonNull
  public final AppCompatTextView smilesSubscriptionOld;

  @NonNull
  public final AppCompatTextView textViewLanguage;

  @NonNull
  public final AppCompatTextView textViewVersion;

  @NonNull
  public final AppCompatTextView transactions;

  @NonNull
  public final AppCompatTextView travel;

  @NonNull
  public final LinearLayout vouchersFavNotLinearLayout;

  @NonNull
  public final AppCompatTextView wishList;

  /**
   * Last value given to `setVersion`; the next binding pass copies it into `textViewVersion`.
   */
  @Bindable
  protected String mVersion;

  /**
   * Last value given to `setLanguage`; the next binding pass copies it into `textViewLanguage`.
   */
  @Bindable
  protected String mLanguage;

  /**
   * Stores each view the subclass extracted from its bindings array. The argument order must match
   * the subclass's `super` call position for position. `_localFieldCount` is the number of
   * observed fields the base class tracks; the subclass passes 2.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView aboutSmiles, AutoCompleteTextView autoText, AppCompatTextView becomeAPartner,
      LinearLayout bottomLinearLayout, CoordinatorLayout coordinatorLayout,
      AppCompatTextView couponsVouchers, AppCompatTextView help, AppCompatTextView inviteFriends,
      LinearLayout inviteFriendsLayout, AppCompatTextView inviteFriendsText,
      AppBarLayoutBinding layoutAppBar, UserProfileHeaderBinding layoutProfileHeader,
      AppCompatTextView manageAddresses, AppCompatTextView notifications,
      AppCompatTextView playAndWin, LinearLayout settingContainer, AppCompatTextView settings,
      AppCompatTextView smilesShop, ItemProfileSubscriptionBinding smilesSubscription,
      AppCompatTextView smilesSubscriptionOld, AppCompatTextView textViewLanguage,
      AppCompatTextView textViewVersion, AppCompatTextView transactions, AppCompatTextView travel,
      LinearLayout vouchersFavNotLinearLayout, AppCompatTextView wishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSmiles = aboutSmiles;
    this.autoText = autoText;
    this.becomeAPartner = becomeAPartner;
    this.bottomLinearLayout = bottomLinearLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.couponsVouchers = couponsVouchers;
    this.help = help;
    this.inviteFriends = inviteFriends;
    this.inviteFriendsLayout = inviteFriendsLayout;
    this.inviteFriendsText = inviteFriendsText;
    this.layoutAppBar = layoutAppBar;
    this.layoutProfileHeader = layoutProfileHeader;
    this.manageAddresses = manageAddresses;
    this.notifications = notifications;
    this.playAndWin = playAndWin;
    this.settingContainer = settingContainer;
    this.settings = settings;
    this.smilesShop = smilesShop;
    this.smilesSubscription = smilesSubscription;
    this.smilesSubscriptionOld = smilesSubscriptionOld;
    this.textViewLanguage = textViewLanguage;
    this.textViewVersion = textViewVersion;
    this.transactions = transactions;
    this.travel = travel;
    this.vouchersFavNotLinearLayout = vouchersFavNotLinearLayout;
    this.wishList = wishList;
  }

  /**
   * Implemented to store the value, mark it dirty and schedule a rebind, so the text view updates
   * on the next pass, not at once.
   */
  public abstract void setVersion(@Nullable String version);

  public abstract void setLanguage(@Nullable String language);

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment; the framework picks the concrete binding
    // class for `R.layout.fragment_profile`.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }
}
