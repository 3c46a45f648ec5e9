/*
 * Holds direct references to the views of one list row layout, so callers can set text, images and
 * visibility without looking views up by id. The abstract class only stores the views handed to
 * its constructor, and a concrete subclass finds them in the inflated layout and passes them in.
 * No bindable variables are declared here, so content is pushed into these views from outside.
 * Four fields are ConstraintLayout Groups, each of which shows or hides a set of member views
 * together.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class RowSmilesSubscribeOfferValueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final AppCompatTextView autoRenewTitle;

  @NonNull
  public final AppCompatTextView autoRenewValue;

  @NonNull
  public final AppCompatButton btnChangePayment;

  @NonNull
  public final AppCompatImageView cardImg;

  @NonNull
  public final AppCompatTextView cardNumber;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * expandedGroup, renewGroup, savedGroup and subPaymentGroup are Groups, so setting the
   * visibility of one of them applies it to each view the layout lists as its member, and several
   * views change at once.
   */
  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final AppCompatTextView freePlanText;

  @NonNull
  public final AppCompatTextView howMuchSavedTV;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final AppCompatImageView manage;

  @NonNull
  public final AppCompatTextView onHoldText;

  @NonNull
  public final AppCompatTextView paidForTV;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final AppCompatTextView paymentMethodTitle;

  @NonNull
  public final AppCompatTextView pricePerMonthTV;

  @NonNull
  public final AppCompatTextView priceTV;

  @NonNull
  public final Group renewGroup;

  @NonNull
  public final Group savedGroup;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final View statusBullet;

  @NonNull
  public final Group subPaymentGroup;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final LinearLayout toggle;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are set on it, and nothing
   * in this class sets them.
   */
  @NonNull
  public final RecyclerView whatYouGetRV;

  @NonNull
  public final AppCompatTextView whatYouGetTV;

  /**
   * Each view argument is assigned to the field of the same name, so the subclass must pass views
   * in exactly this order. Many arguments share the type AppCompatTextView, so swapping two of
   * them would still compile and bind the wrong views. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected RowSmilesSubscribeOfferValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activeLayout, AppCompatTextView autoRenewTitle,
      AppCompatTextView autoRenewValue, AppCompatButton btnChangePayment,
      AppCompatImageView cardImg, AppCompatTextView cardNumber, View dividerOne, View dividerTwo,
      Group expandedGroup, AppCompatTextView freePlanText, AppCompatTextView howMuchSavedTV,
      AppCompatImageView icon, CardView iconContainer, AppCompatImageView manage,
      AppCompatTextView onHoldText, AppCompatTextView paidForTV,
      LinearLayout paymentMethodLayout, AppCompatTextView paymentMethodTitle,
      AppCompatTextView pricePerMonthTV, AppCompatTextView priceTV, Group renewGroup,
      Group savedGroup, AppCompatTextView status, View statusBullet, Group subPaymentGroup,
      AppCompatTextView titleTV, LinearLayout toggle, RecyclerView whatYouGetRV,
      AppCompatTextView whatYouGetTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeLayout = activeLayout;
    this.autoRenewTitle = autoRenewTitle;
    this.autoRenewValue = autoRenewValue;
    this.btnChangePayment = btnChangePayment;
    this.cardImg = cardImg;
    this.cardNumber = cardNumber;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.expandedGroup = expandedGroup;
    this.freePlanText = freePlanText;
    this.howMuchSavedTV = howMuchSavedTV;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.manage = manage;
    this.onHoldText = onHoldText;
    this.paidForTV = paidForTV;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodTitle = paymentMethodTitle;
    this.pricePerMonthTV = pricePerMonthTV;
    this.priceTV = priceTV;
    this.renewGroup = renewGroup;
    this.savedGroup = savedGroup;
    this.status = status;
    this.statusBullet = statusBullet;
    this.subPaymentGroup = subPaymentGroup;
    this.titleTV = titleTV;
    this.toggle = toggle;
    this.whatYouGetRV = whatYouGetRV;
    this.whatYouGetTV = whatYouGetTV;
  }
}
