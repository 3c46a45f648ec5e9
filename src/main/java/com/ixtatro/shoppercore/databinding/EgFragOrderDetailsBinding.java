/*
 * Declares the typed view fields of a data-binding layout as an abstract ViewDataBinding that a
 * concrete subclass fills in. The subclass resolves the views and passes them to the protected
 * constructor. The constructor forwards the binding component, root view and observed-field count
 * to ViewDataBinding, then stores each view in its final field. Callers read these public fields
 * directly, and nothing in this class changes them after construction.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.checkout.OrderPricesView;
import com.ixtatro.shoppercore.ui.custom.CollectionDetailsView;
import com.ixtatro.shoppercore.ui.custom.LocationStatusView;
import com.ixtatro.shoppercore.ui.custom.OrderCardView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds only the view references that callers compile against; dirty tracking and rebinding are
 * implemented in the subclass.
 */
public abstract class EgFragOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChooseReplacements;

  @NonNull
  public final LinearLayout buttonCard;

  @NonNull
  public final ConstraintLayout clSmilesEarn;

  /**
   * CollectionDetailsView, LocationStatusView, OrderCardView and OrderPricesView are project view
   * classes; the binding only holds them, so their behaviour comes from those classes.
   */
  @NonNull
  public final CollectionDetailsView collectionDetails;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final AppCompatImageView ivProfile;

  /**
   * RoundedImageView comes from the makeramen library, so this field ties the binding to that
   * dependency.
   */
  @NonNull
  public final RoundedImageView ivRetailer;

  @NonNull
  public final ImageView ivSmilesLogo;

  @NonNull
  public final ConstraintLayout layoutCnCTitle;

  @NonNull
  public final RelativeLayout layoutCollectionDetails;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutOrderNumber;

  @NonNull
  public final ConstraintLayout layoutPaymentDetails;

  @NonNull
  public final ConstraintLayout layoutPaymentMethod;

  @NonNull
  public final ConstraintLayout layoutRetailerDetail;

  @NonNull
  public final ConstraintLayout layoutUserDetail;

  @NonNull
  public final ConstraintLayout layoutUserLocation;

  @NonNull
  public final LinearLayout llEditOrder;

  @NonNull
  public final LinearLayout llPaymentMethods;

  @NonNull
  public final LinearLayout llReOrder;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LocationStatusView locationStatusView;

  @NonNull
  public final OrderCardView orderCardView;

  @NonNull
  public final OrderPricesView orderPricesView;

  @NonNull
  public final RelativeLayout rlButtons;

  /**
   * Stored as found; nothing in the binding gives this RecyclerView an adapter.
   */
  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The text_ fields come from ids spelled with underscores in the layout, unlike the camel-case
   * ids behind most other fields.
   */
  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textRetailerAddress;

  @NonNull
  public final TextView textRetailerName;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCollectionDetails;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvEditOrder;

  @NonNull
  public final TextView tvHeadingBoughtItems;

  @NonNull
  public final TextView tvHeadingDelivery;

  @NonNull
  public final TextView tvHeadingPayment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrderNoHeading;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvSelectedPaymentMethod;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSmilesEarnPoints;

  @NonNull
  public final TextView tvTaxReceipt;

  /**
   * Parameters follow the fields' alphabetical order, and many share a type, such as the TextViews
   * and ConstraintLayouts. Swapping two of them compiles cleanly yet binds the wrong view, so the
   * subclass's argument list must be kept in step with this one.
   */
  protected EgFragOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChooseReplacements, LinearLayout buttonCard, ConstraintLayout clSmilesEarn,
      CollectionDetailsView collectionDetails, ImageView ivLocation, ImageView ivPaymentMethod,
      AppCompatImageView ivProfile, RoundedImageView ivRetailer, ImageView ivSmilesLogo,
      ConstraintLayout layoutCnCTitle, RelativeLayout layoutCollectionDetails,
      ConstraintLayout layoutLocation, ConstraintLayout layoutName,
      ConstraintLayout layoutOrderNumber, ConstraintLayout layoutPaymentDetails,
      ConstraintLayout layoutPaymentMethod, ConstraintLayout layoutRetailerDetail,
      ConstraintLayout layoutUserDetail, ConstraintLayout layoutUserLocation,
      LinearLayout llEditOrder, LinearLayout llPaymentMethods, LinearLayout llReOrder,
      LinearLayout llRetailer, LocationStatusView locationStatusView, OrderCardView orderCardView,
      OrderPricesView orderPricesView, RelativeLayout rlButtons, RecyclerView rvOrders,
      NestedScrollView scrollView, TextView textOrderNo, TextView textRetailerAddress,
      TextView textRetailerName, TextView tvCancelOrder, TextView tvCollectionDetails,
      TextView tvComma, TextView tvEditOrder, TextView tvHeadingBoughtItems,
      TextView tvHeadingDelivery, TextView tvHeadingPayment, TextView tvName, TextView tvNumber,
      TextView tvOrderNoHeading, TextView tvPaymentMethodTitle, TextView tvReOrder,
      TextView tvSelectedPaymentMethod, TextView tvShare, TextView tvSmilesEarnPoints,
      TextView tvTaxReceipt) {
    // super runs first, handing the binding component, root view and _localFieldCount to
    // ViewDataBinding before any field is assigned; the subclass passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments mirror the parameter list one to one, 48 views in all, matching slots 1 to 48 of
    // the subclass's id table.
    this.btnChooseReplacements = btnChooseReplacements;
    this.buttonCard = buttonCard;
    this.clSmilesEarn = clSmilesEarn;
    this.collectionDetails = collectionDetails;
    this.ivLocation = ivLocation;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivProfile = ivProfile;
    this.ivRetailer = ivRetailer;
    this.ivSmilesLogo = ivSmilesLogo;
    this.layoutCnCTitle = layoutCnCTitle;
    this.layoutCollectionDetails = layoutCollectionDetails;
    this.layoutLocation = layoutLocation;
    this.layoutName = layoutName;
    this.layoutOrderNumber = layoutOrderNumber;
    this.layoutPaymentDetails = layoutPaymentDetails;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutRetailerDetail = layoutRetailerDetail;
    this.layoutUserDetail = layoutUserDetail;
    this.layoutUserLocation = layoutUserLocation;
    this.llEditOrder = llEditOrder;
    this.llPaymentMethods = llPaymentMethods;
    this.llReOrder = llReOrder;
    this.llRetailer = llRetailer;
    this.locationStatusView = locationStatusView;
    this.orderCardView = orderCardView;
    this.orderPricesView = orderPricesView;
    this.rlButtons = rlButtons;
    this.rvOrders = rvOrders;
    this.scrollView = scrollView;
    this.textOrderNo = textOrderNo;
    this.textRetailerAddress = textRetailerAddress;
    this.textRetailerName = textRetailerName;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCollectionDetails = tvCollectionDetails;
    this.tvComma = tvComma;
    this.tvEditOrder = tvEditOrder;
    this.tvHeadingBoughtItems = tvHeadingBoughtItems;
    this.tvHeadingDelivery = tvHeadingDelivery;
    this.tvHeadingPayment = tvHeadingPayment;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrderNoHeading = tvOrderNoHeading;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvReOrder = tvReOrder;
    this.tvSelectedPaymentMethod = tvSelectedPaymentMethod;
    this.tvShare = tvShare;
    this.tvSmilesEarnPoints = tvSmilesEarnPoints;
    this.tvTaxReceipt = tvTaxReceipt;
  }
}
