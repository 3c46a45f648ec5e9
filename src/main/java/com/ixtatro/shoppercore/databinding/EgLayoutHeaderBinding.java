/*
 * Holds typed references to the views of the eg_layout_header layout, so callers reach each view
 * through a public final field. The protected constructor takes every view already located and
 * cast, and only stores each one in its field, so a subclass must supply them in the exact
 * parameter order. The static inflate methods inflate R.layout.eg_layout_header through
 * ViewDataBinding.inflateInternal, which builds the binding for that layout and returns it typed
 * as this class. One field, layoutStoreSpecialities, is a binding for a nested layout rather than
 * a view, so its views are reached one level deeper.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ui.custom.DeliverySwitchView;
import com.ixtatro.shoppercore.ui.custom.home_views.LocationContainer;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class EgLayoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView addShoppingList;

  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextView btnUndo;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final DeliverySwitchView deliverySwitchView;

  @NonNull
  public final TextView deliveryTimeTextView;

  @NonNull
  public final View extraPadding;

  @NonNull
  public final View fullIndicator;

  /**
   * A Guideline is not drawn. It serves as an anchor for the constraints of sibling views, so to
   * move those views, change its guide position, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineIndicator;

  @NonNull
  public final ConstraintLayout halfIndicator;

  /**
   * The Impl subclass fills this from slot 0 of its mapped bindings, which it treats as the root
   * of the inflated layout.
   */
  @NonNull
  public final ConstraintLayout headerParent;

  @NonNull
  public final View homeLocationExtraPadding;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final ImageView ivAddressInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivCrossSearchField;

  @NonNull
  public final ImageView ivFullIndicator;

  /**
   * Typed as AppCompatImageView, unlike the other image fields, which are plain ImageView, so
   * AppCompat-specific methods are reachable here without a cast.
   */
  @NonNull
  public final AppCompatImageView ivHeaderBottom;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOOSLogo;

  @NonNull
  public final ImageView ivPg18;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivRemoveAll;

  /**
   * Typed as RoundedImageView, an ImageView subclass from a third-party library, so its
   * corner-rounding setters can be called through this field without a cast.
   */
  @NonNull
  public final RoundedImageView ivRetailer;

  @NonNull
  public final ImageView ivSearchViewLogo;

  @NonNull
  public final ImageView ivSmiles;

  @NonNull
  public final ImageView ivSmilesIcon;

  @NonNull
  public final ImageView ivSmilesIconLogo;

  @NonNull
  public final ConstraintLayout layoutCartIndicator;

  @NonNull
  public final ConstraintLayout layoutCases;

  @NonNull
  public final ConstraintLayout layoutCompleteAddress;

  @NonNull
  public final ConstraintLayout layoutContinueShopping;

  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutSearches;

  @NonNull
  public final ConstraintLayout layoutSelectedRetailer;

  @NonNull
  public final ConstraintLayout layoutSmileAnimation;

  /**
   * A nested binding, not a view: the included specialities header's views are reached through its
   * own fields. The Impl subclass passes null here when slot 1 of its mapped bindings is empty, so
   * callers that may meet that case need a null check.
   */
  @NonNull
  public final EgLayoutStoresSpecialitiesHeaderBinding layoutStoreSpecialities;

  @NonNull
  public final LocationContainer locationContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * MotionLayout is a ConstraintLayout that animates its children between constraint sets. Its
   * transitions come from the motion scene it is given, and this class only exposes the view.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout pg18SnackBar;

  @NonNull
  public final ConstraintLayout removeAllSnackBar;

  @NonNull
  public final ConstraintLayout retailerContent;

  /**
   * The only field typed as EditText. storeSearchField and searchTextView are plain TextViews, so
   * text the user types is read from this field.
   */
  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final ConstraintLayout shoppingListHelpHeaderLayout;

  @NonNull
  public final TextView storeChatButton;

  @NonNull
  public final View storeSearchExtraPadding;

  @NonNull
  public final TextView storeSearchField;

  @NonNull
  public final ConstraintLayout topLayer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCartIndicator;

  @NonNull
  public final TextView tvDeliveryDetailsToPlaceOrder;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvHeaderTitleWithBackButton;

  @NonNull
  public final TextView tvLoginToPlaceOrder;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvPg18Msg;

  @NonNull
  public final TextView tvPg18ProductName;

  @NonNull
  public final TextView tvRemoveAll;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvSearchPlaceholder;

  @NonNull
  public final TextView tvSingleStoreSlot;

  @NonNull
  public final TextView tvSmilesEarn;

  @NonNull
  public final TextView tvUndoMessage;

  @NonNull
  public final ConstraintLayout undoSnackBar;

  @NonNull
  public final View viewHalfIndicator;

  /**
   * Stores each argument in the matching field and does nothing else; no view lookup happens here.
   * Many adjacent parameters share a type, such as the run of ConstraintLayout parameters, so
   * swapping two would still compile but wire the wrong view.
   */
  protected EgLayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addShoppingList, TextView btnAddAddress, TextView btnSignIn, TextView btnSignUp,
      TextView btnUndo, ImageView chatButton, DeliverySwitchView deliverySwitchView,
      TextView deliveryTimeTextView, View extraPadding, View fullIndicator,
      Guideline guidelineIndicator, ConstraintLayout halfIndicator,
      ConstraintLayout headerParent, View homeLocationExtraPadding, ConstraintLayout indicator,
      ImageView ivAddressInfo, ImageView ivBack, ImageView ivCart, ImageView ivCross,
      ImageView ivCrossSearchField, ImageView ivFullIndicator, AppCompatImageView ivHeaderBottom,
      ImageView ivLoginLogo, ImageView ivLogo, ImageView ivOOSLogo, ImageView ivPg18,
      ImageView ivProfile, ImageView ivRemoveAll, RoundedImageView ivRetailer,
      ImageView ivSearchViewLogo, ImageView ivSmiles, ImageView ivSmilesIcon,
      ImageView ivSmilesIconLogo, ConstraintLayout layoutCartIndicator,
      ConstraintLayout layoutCases, ConstraintLayout layoutCompleteAddress,
      ConstraintLayout layoutContinueShopping, ConstraintLayout layoutLogin,
      ConstraintLayout layoutSearch, ConstraintLayout layoutSearches,
      ConstraintLayout layoutSelectedRetailer, ConstraintLayout layoutSmileAnimation,
      EgLayoutStoresSpecialitiesHeaderBinding layoutStoreSpecialities,
      LocationContainer locationContainer, LottieAnimationView lottieView,
      MotionLayout motionLayout, ConstraintLayout pg18SnackBar, ConstraintLayout removeAllSnackBar,
      ConstraintLayout retailerContent, EditText searchField, TextView searchTextView,
      ConstraintLayout shoppingListHelpHeaderLayout, TextView storeChatButton,
      View storeSearchExtraPadding, TextView storeSearchField, ConstraintLayout topLayer,
      TextView tvCancel, TextView tvCartIndicator, TextView tvDeliveryDetailsToPlaceOrder,
      TextView tvHeaderTitle, TextView tvHeaderTitleWithBackButton, TextView tvLoginToPlaceOrder,
      TextView tvOrderDetails, TextView tvPg18Msg, TextView tvPg18ProductName,
      TextView tvRemoveAll, TextView tvRetailer, TextView tvSearchPlaceholder,
      TextView tvSingleStoreSlot, TextView tvSmilesEarn, TextView tvUndoMessage,
      ConstraintLayout undoSnackBar, View viewHalfIndicator) {
    // The binding component, root and local field count go to ViewDataBinding, which keeps the
    // root for getRoot() and sizes its tracking of observable fields from the count. The Impl
    // subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.addShoppingList = addShoppingList;
    this.btnAddAddress = btnAddAddress;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.btnUndo = btnUndo;
    this.chatButton = chatButton;
    this.deliverySwitchView = deliverySwitchView;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.extraPadding = extraPadding;
    this.fullIndicator = fullIndicator;
    this.guidelineIndicator = guidelineIndicator;
    this.halfIndicator = halfIndicator;
    this.headerParent = headerParent;
    this.homeLocationExtraPadding = homeLocationExtraPadding;
    this.indicator = indicator;
    this.ivAddressInfo = ivAddressInfo;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivCross = ivCross;
    this.ivCrossSearchField = ivCrossSearchField;
    this.ivFullIndicator = ivFullIndicator;
    this.ivHeaderBottom = ivHeaderBottom;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLogo = ivLogo;
    this.ivOOSLogo = ivOOSLogo;
    this.ivPg18 = ivPg18;
    this.ivProfile = ivProfile;
    this.ivRemoveAll = ivRemoveAll;
    this.ivRetailer = ivRetailer;
    this.ivSearchViewLogo = ivSearchViewLogo;
    this.ivSmiles = ivSmiles;
    this.ivSmilesIcon = ivSmilesIcon;
    this.ivSmilesIconLogo = ivSmilesIconLogo;
    this.layoutCartIndicator = layoutCartIndicator;
    this.layoutCases = layoutCases;
    this.layoutCompleteAddress = layoutCompleteAddress;
    this.layoutContinueShopping = layoutContinueShopping;
    this.layoutLogin = layoutLogin;
    this.layoutSearch = layoutSearch;
    this.layoutSearches = layoutSearches;
    this.layoutSelectedRetailer = layoutSelectedRetailer;
    this.layoutSmileAnimation = layoutSmileAnimation;
    this.layoutStoreSpecialities = layoutStoreSpecialities;
    this.locationContainer = locationContainer;
    this.lottieView = lottieView;
    this.motionLayout = motionLayout;
    this.pg18SnackBar = pg18SnackBar;
    this.removeAllSnackBar = removeAllSnackBar;
    this.retailerContent = retailerContent;
    this.searchField = searchField;
    this.searchTextView = searchTextView;
    this.shoppingListHelpHeaderLayout = shoppingListHelpHeaderLayout;
    this.storeChatButton = storeChatButton;
    this.storeSearchExtraPadding = storeSearchExtraPadding;
    this.storeSearchField = storeSearchField;
    this.topLayer = topLayer;
    this.tvCancel = tvCancel;
    this.tvCartIndicator = tvCartIndicator;
    this.tvDeliveryDetailsToPlaceOrder = tvDeliveryDetailsToPlaceOrder;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvHeaderTitleWithBackButton = tvHeaderTitleWithBackButton;
    this.tvLoginToPlaceOrder = tvLoginToPlaceOrder;
    this.tvOrderDetails = tvOrderDetails;
    this.tvPg18Msg = tvPg18Msg;
    this.tvPg18ProductName = tvPg18ProductName;
    this.tvRemoveAll = tvRemoveAll;
    this.tvRetailer = tvRetailer;
    this.tvSearchPlaceholder = tvSearchPlaceholder;
    this.tvSingleStoreSlot = tvSingleStoreSlot;
    this.tvSmilesEarn = tvSmilesEarn;
    this.tvUndoMessage = tvUndoMessage;
    this.undoSnackBar = undoSnackBar;
    this.viewHalfIndicator = viewHalfIndicator;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. root supplies the layout
   * parameters for the inflated view, and when attachToRoot is true and root is not null, the view
   * is also added to root, following LayoutInflater's rules.
   */
  @NonNull
  public static EgLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form, which calls this method with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static EgLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.eg_layout_header and builds its binding with the given
    // component instead of the default one. The explicit type argument types the result as this
    // class.
    return ViewDataBinding.<EgLayoutHeaderBinding>inflateInternal(inflater, R.layout.eg_layout_header, root, attachToRoot, component);
  }
}
