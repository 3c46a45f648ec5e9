/*
 * Declares typed handles for each id'd view of the manage-subscription layout, together with
 * static inflate entry points. The subclass pulls the views out of its bindings array and passes
 * them as constructor arguments, and this class stores them unchanged in public final fields for
 * callers to read after inflating. Nothing here sets text, visibility or images; the class only
 * holds references. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_manage_subscription, no parent and no attaching.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

    public abstract class ActivityManageSubscriptionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnCancelSubscription;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  /**
   * This is a ConstraintLayout Group. Changing a Group's visibility applies it to every view the
   * Group references, so each of the four Group fields shows or hides a set of views in one call.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupAutoRenewal;
  @NonNull
  public final androidx.constraintlayout.widget.Group groupPaymentMethod;
  @NonNull
  public final androidx.constraintlayout.widget.Group groupSavedAmount;
  @NonNull
  public final androidx.constraintlayout.widget.Group groupSubscriptionChannel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgPaymentCard;
  /**
   * The Lottie view is held only as a reference; this class neither loads nor starts an animation.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout paymentMethodLayout;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
  /**
   * Every AppCompatTextView handle shares one type, so the compiler cannot catch two of them
   * swapped in the subclass's constructor call. Each field is only right if the argument order is
   * right.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAutoRenewsVal;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChange;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFreeBogoLbl;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHowMuchSaved;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLblAutoRenews;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLblSubschannel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOfferTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaidFor;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentMethodTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPaymentTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPriceSaved;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRenewonPrice;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubscribedTo;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubscriptionChannel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubscriptionMsg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubscriptionPrice;
  /**
   * This handle and viewPaymentMethodBottom are typed only as View, so any widget at their ids
   * fits without a cast error.
   */
  @NonNull
  public final android.view.View viewLastDivider;
  @NonNull
  public final android.view.View viewPaymentMethodBottom;
  /**
   * The view parameters follow the three base arguments in alphabetical order of field name, and
   * the subclass passes slots in that same order. For example, btnCancelSubscription comes second
   * and is read from slot 29. Seventeen text views in a row share one type, so reordering
   * parameters here without changing the caller silently wires the wrong views.
   */
  protected ActivityManageSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.appcompat.widget.AppCompatButton btnCancelSubscription,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      androidx.constraintlayout.widget.Group groupAutoRenewal,
      androidx.constraintlayout.widget.Group groupPaymentMethod,
      androidx.constraintlayout.widget.Group groupSavedAmount,
      androidx.constraintlayout.widget.Group groupSubscriptionChannel,
      androidx.appcompat.widget.AppCompatImageView imgPaymentCard,
      com.airbnb.lottie.LottieAnimationView lottieAnimationView,
      androidx.constraintlayout.widget.ConstraintLayout paymentMethodLayout,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatTextView toolbarTitle,
      androidx.appcompat.widget.AppCompatTextView tvAutoRenewsVal,
      androidx.appcompat.widget.AppCompatTextView tvChange,
      androidx.appcompat.widget.AppCompatTextView tvFreeBogoLbl,
      androidx.appcompat.widget.AppCompatTextView tvHowMuchSaved,
      androidx.appcompat.widget.AppCompatTextView tvLblAutoRenews,
      androidx.appcompat.widget.AppCompatTextView tvLblSubschannel,
      androidx.appcompat.widget.AppCompatTextView tvOfferTitle,
      androidx.appcompat.widget.AppCompatTextView tvPaidFor,
      androidx.appcompat.widget.AppCompatTextView tvPaymentMethodTitle,
      androidx.appcompat.widget.AppCompatTextView tvPaymentTitle,
      androidx.appcompat.widget.AppCompatTextView tvPriceSaved,
      androidx.appcompat.widget.AppCompatTextView tvRenewonPrice,
      androidx.appcompat.widget.AppCompatTextView tvSubscribedTo,
      androidx.appcompat.widget.AppCompatTextView tvSubscriptionChannel,
      androidx.appcompat.widget.AppCompatTextView tvSubscriptionMsg,
      androidx.appcompat.widget.AppCompatTextView tvSubscriptionPrice, android.view.View viewLastDivider,
      android.view.View viewPaymentMethodBottom) {
    // _localFieldCount sizes the base class's observed-field slots; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnCancelSubscription = btnCancelSubscription;
    this.coordinatorLayout = coordinatorLayout;
    this.groupAutoRenewal = groupAutoRenewal;
    this.groupPaymentMethod = groupPaymentMethod;
    this.groupSavedAmount = groupSavedAmount;
    this.groupSubscriptionChannel = groupSubscriptionChannel;
    this.imgPaymentCard = imgPaymentCard;
    this.lottieAnimationView = lottieAnimationView;
    this.paymentMethodLayout = paymentMethodLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAutoRenewsVal = tvAutoRenewsVal;
    this.tvChange = tvChange;
    this.tvFreeBogoLbl = tvFreeBogoLbl;
    this.tvHowMuchSaved = tvHowMuchSaved;
    this.tvLblAutoRenews = tvLblAutoRenews;
    this.tvLblSubschannel = tvLblSubschannel;
    this.tvOfferTitle = tvOfferTitle;
    this.tvPaidFor = tvPaidFor;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPriceSaved = tvPriceSaved;
    this.tvRenewonPrice = tvRenewonPrice;
    this.tvSubscribedTo = tvSubscribedTo;
    this.tvSubscriptionChannel = tvSubscriptionChannel;
    this.tvSubscriptionMsg = tvSubscriptionMsg;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
    this.viewLastDivider = viewLastDivider;
    this.viewPaymentMethodBottom = viewPaymentMethodBottom;
  }

          @NonNull
          public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
            // Uses the component set through DataBindingUtil as the default, which is null when
            // none was set.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
          }
          @NonNull
          @Deprecated

          public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // With a null parent and attachToParent false, the root is not added to any view
            // group, so the caller attaches getRoot() itself.
            return (ActivityManageSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_subscription, null, false, component);
          }
                                                    }
