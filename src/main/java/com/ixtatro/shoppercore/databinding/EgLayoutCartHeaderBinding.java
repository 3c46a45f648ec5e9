/*
 * Holds typed, final references to the 27 views of the eg_layout_cart_header layout, so callers
 * reach them without findViewById lookups. The static inflate methods turn the layout resource
 * into a view tree through ViewDataBinding.inflateInternal, which returns a concrete subclass
 * built over that tree. The protected constructor then stores each view it is given. Fields are
 * assigned once and never change, so each reference stays tied to the tree it was built from.
 * Inflating again gives a new binding with new views.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so callers depend on this type and its inflate helpers while the subclass fills the
 * fields from the view tree.
 */
public abstract class EgLayoutCartHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final View fullIndicator;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper. Sibling views constrain
   * against it, so moving its percent or offset moves them too.
   */
  @NonNull
  public final Guideline guidelineIndicator;

  @NonNull
  public final ConstraintLayout halfIndicator;

  @NonNull
  public final ConstraintLayout indicator;

  @NonNull
  public final ImageView ivAddressInfo;

  @NonNull
  public final ImageView ivFullIndicator;

  @NonNull
  public final ImageView ivLoginLogo;

  /**
   * Typed as the makeramen RoundedImageView, so callers can use its corner-rounding setters
   * without a cast.
   */
  @NonNull
  public final RoundedImageView ivRetailer;

  @NonNull
  public final ImageView ivSearchViewLogo;

  @NonNull
  public final ConstraintLayout layoutCartIndicator;

  @NonNull
  public final ConstraintLayout layoutCases;

  @NonNull
  public final ConstraintLayout layoutCompleteAddress;

  @NonNull
  public final ConstraintLayout layoutContinueShopping;

  @NonNull
  public final ConstraintLayout layoutEditOrderSearch;

  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final ConstraintLayout layoutSelectedRetailer;

  @NonNull
  public final TextView tvCartIndicator;

  @NonNull
  public final TextView tvDeliveryDetailsToPlaceOrder;

  @NonNull
  public final TextView tvLoginToPlaceOrder;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRetailerReturn;

  @NonNull
  public final TextView tvSearchPlaceholder;

  /**
   * Typed only as View, so only generic View calls such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewHalfIndicator;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. Each
   * view argument is stored as given, in field declaration order. A subclass must pass arguments
   * in exactly that order, because neighbours of the same type, such as the TextView or
   * ConstraintLayout runs, would compile if swapped and end up in the wrong fields.
   */
  protected EgLayoutCartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddAddress, TextView btnSignIn, TextView btnSignUp, View fullIndicator,
      Guideline guidelineIndicator, ConstraintLayout halfIndicator, ConstraintLayout indicator,
      ImageView ivAddressInfo, ImageView ivFullIndicator, ImageView ivLoginLogo,
      RoundedImageView ivRetailer, ImageView ivSearchViewLogo,
      ConstraintLayout layoutCartIndicator, ConstraintLayout layoutCases,
      ConstraintLayout layoutCompleteAddress, ConstraintLayout layoutContinueShopping,
      ConstraintLayout layoutEditOrderSearch, ConstraintLayout layoutLogin,
      ConstraintLayout layoutSelectedRetailer, TextView tvCartIndicator,
      TextView tvDeliveryDetailsToPlaceOrder, TextView tvLoginToPlaceOrder, TextView tvOrderDetails,
      TextView tvRetailer, TextView tvRetailerReturn, TextView tvSearchPlaceholder,
      View viewHalfIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.fullIndicator = fullIndicator;
    this.guidelineIndicator = guidelineIndicator;
    this.halfIndicator = halfIndicator;
    this.indicator = indicator;
    this.ivAddressInfo = ivAddressInfo;
    this.ivFullIndicator = ivFullIndicator;
    this.ivLoginLogo = ivLoginLogo;
    this.ivRetailer = ivRetailer;
    this.ivSearchViewLogo = ivSearchViewLogo;
    this.layoutCartIndicator = layoutCartIndicator;
    this.layoutCases = layoutCases;
    this.layoutCompleteAddress = layoutCompleteAddress;
    this.layoutContinueShopping = layoutContinueShopping;
    this.layoutEditOrderSearch = layoutEditOrderSearch;
    this.layoutLogin = layoutLogin;
    this.layoutSelectedRetailer = layoutSelectedRetailer;
    this.tvCartIndicator = tvCartIndicator;
    this.tvDeliveryDetailsToPlaceOrder = tvDeliveryDetailsToPlaceOrder;
    this.tvLoginToPlaceOrder = tvLoginToPlaceOrder;
    this.tvOrderDetails = tvOrderDetails;
    this.tvRetailer = tvRetailer;
    this.tvRetailerReturn = tvRetailerReturn;
    this.tvSearchPlaceholder = tvSearchPlaceholder;
    this.viewHalfIndicator = viewHalfIndicator;
  }

  @NonNull
  public static EgLayoutCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds. A caller needing
    // a specific component uses the four-argument overload instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules. When it is true, the inflated tree is added to
    // root. When it is false, root only supplies layout parameters, and a null root gives a
    // detached tree.
    return ViewDataBinding.<EgLayoutCartHeaderBinding>inflateInternal(inflater, R.layout.eg_layout_cart_header, root, attachToRoot, component);
  }
}
