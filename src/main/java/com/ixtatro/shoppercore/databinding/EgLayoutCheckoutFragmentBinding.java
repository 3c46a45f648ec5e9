/*
 * Holds typed, final references to the 38 views of the checkout fragment layout. They include
 * ConstraintLayout containers, text and image views, an EditText, a NestedScrollView and several
 * view classes from the app's checkout and custom UI packages. All references are set once by the
 * protected constructor and never change. A binding is obtained by constructing the concrete
 * subclass over a view tree that has already been inflated. The subclass reads the views from that
 * tree and passes them up in declaration order.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.checkout.DeliverySlotView;
import com.ixtatro.shoppercore.checkout.OrderPricesView;
import com.ixtatro.shoppercore.checkout.PaymentMethodsView;
import com.ixtatro.shoppercore.checkout.promocode.ElWalletView;
import com.ixtatro.shoppercore.checkout.promocode.PromoCodesView;
import com.ixtatro.shoppercore.checkout.tabby.TabbyView;
import com.ixtatro.shoppercore.ui.custom.CollectorDetailsView;
import com.ixtatro.shoppercore.ui.custom.smilesPoints.SmilePointsViewCheckout;
import com.ixtatro.shoppercore.utils.AspectRatioImageView;

/**
 * Abstract, so callers depend on this type while the subclass handles view lookup and the rebind
 * cycle.
 */
public abstract class EgLayoutCheckoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnPlaceOrder;

  @NonNull
  public final ImageView btnSamsungPay;

  @NonNull
  public final ConstraintLayout buttonCard;

  /**
   * car and collector share the CollectorDetailsView type. They are told apart only by field, so
   * code that swaps them still type-checks.
   */
  @NonNull
  public final CollectorDetailsView car;

  @NonNull
  public final ConstraintLayout clUsePoints;

  @NonNull
  public final CollectorDetailsView collector;

  @NonNull
  public final DeliverySlotView deliverySlotView;

  @NonNull
  public final ElWalletView elWallet;

  /**
   * The only editable view here. This binding attaches no listeners to it, so callers must observe
   * text changes themselves.
   */
  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivClearNote;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final AspectRatioImageView ivMap;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutNote;

  @NonNull
  public final ConstraintLayout layoutPayment;

  @NonNull
  public final ConstraintLayout noteFreshFood;

  /**
   * Typed only as View, so only generic View calls such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View noteSeparator;

  @NonNull
  public final OrderPricesView orderPrices;

  @NonNull
  public final PaymentMethodsView paymentMethod;

  @NonNull
  public final ConstraintLayout placeOrderLayout;

  @NonNull
  public final PromoCodesView promoCode;

  @NonNull
  public final ConstraintLayout savingsLayout;

  /**
   * Declared as the androidx NestedScrollView, so callers can use its scroll methods, such as
   * smoothScrollTo, without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmilePointsViewCheckout smilesView;

  @NonNull
  public final TabbyView tabby;

  @NonNull
  public final TextView tvEarnedPointsCart;

  @NonNull
  public final TextView tvEnterPromo;

  @NonNull
  public final TextView tvItemsOnCheckoutButton;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationNickName;

  @NonNull
  public final TextView tvNoteFreshFoods;

  @NonNull
  public final TextView tvNoteLength;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvPriceOnCheckoutButton;

  @NonNull
  public final TextView tvSavedAmountCart;

  @NonNull
  public final TextView tvShowReceipt;

  @NonNull
  public final TextView tvUsePoints;

  /**
   * The constructor takes 38 views in alphabetical field order. The subclass must keep exactly
   * this order, because many arguments share the TextView or ConstraintLayout type and would
   * compile if swapped while binding the wrong view.
   */
  protected EgLayoutCheckoutFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnPlaceOrder, ImageView btnSamsungPay,
      ConstraintLayout buttonCard, CollectorDetailsView car, ConstraintLayout clUsePoints,
      CollectorDetailsView collector, DeliverySlotView deliverySlotView, ElWalletView elWallet,
      EditText etNote, ImageView ivClearNote, ImageView ivInfo, ImageView ivLocation,
      AspectRatioImageView ivMap, ConstraintLayout layoutLocation, ConstraintLayout layoutNote,
      ConstraintLayout layoutPayment, ConstraintLayout noteFreshFood, View noteSeparator,
      OrderPricesView orderPrices, PaymentMethodsView paymentMethod,
      ConstraintLayout placeOrderLayout, PromoCodesView promoCode, ConstraintLayout savingsLayout,
      NestedScrollView scrollView, SmilePointsViewCheckout smilesView, TabbyView tabby,
      TextView tvEarnedPointsCart, TextView tvEnterPromo, TextView tvItemsOnCheckoutButton,
      TextView tvLocation, TextView tvLocationNickName, TextView tvNoteFreshFoods,
      TextView tvNoteLength, TextView tvPlaceOrder, TextView tvPriceOnCheckoutButton,
      TextView tvSavedAmountCart, TextView tvShowReceipt, TextView tvUsePoints) {
    // Passes the component, root and local field count up to ViewDataBinding before any field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlaceOrder = btnPlaceOrder;
    this.btnSamsungPay = btnSamsungPay;
    this.buttonCard = buttonCard;
    this.car = car;
    this.clUsePoints = clUsePoints;
    this.collector = collector;
    this.deliverySlotView = deliverySlotView;
    this.elWallet = elWallet;
    this.etNote = etNote;
    this.ivClearNote = ivClearNote;
    this.ivInfo = ivInfo;
    this.ivLocation = ivLocation;
    this.ivMap = ivMap;
    this.layoutLocation = layoutLocation;
    this.layoutNote = layoutNote;
    this.layoutPayment = layoutPayment;
    this.noteFreshFood = noteFreshFood;
    this.noteSeparator = noteSeparator;
    this.orderPrices = orderPrices;
    this.paymentMethod = paymentMethod;
    this.placeOrderLayout = placeOrderLayout;
    this.promoCode = promoCode;
    this.savingsLayout = savingsLayout;
    this.scrollView = scrollView;
    this.smilesView = smilesView;
    this.tabby = tabby;
    this.tvEarnedPointsCart = tvEarnedPointsCart;
    this.tvEnterPromo = tvEnterPromo;
    this.tvItemsOnCheckoutButton = tvItemsOnCheckoutButton;
    this.tvLocation = tvLocation;
    this.tvLocationNickName = tvLocationNickName;
    this.tvNoteFreshFoods = tvNoteFreshFoods;
    this.tvNoteLength = tvNoteLength;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvPriceOnCheckoutButton = tvPriceOnCheckoutButton;
    this.tvSavedAmountCart = tvSavedAmountCart;
    this.tvShowReceipt = tvShowReceipt;
    this.tvUsePoints = tvUsePoints;
  }
}
