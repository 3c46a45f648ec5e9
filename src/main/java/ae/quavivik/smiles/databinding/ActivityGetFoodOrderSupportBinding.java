/*
 * Holds typed references to the views of the activity_get_food_order_support layout, so callers
 * use fields instead of looking views up by id. The static inflate methods have the data binding
 * runtime inflate the layout and build the concrete subclass. That subclass hands every view to
 * the protected constructor, which stores each one in its own final field. The fields cover a
 * toolbar inside an app bar, a card with several text views, a stepper image, an action label and
 * a timer, and four rows named faq, call restaurant, call delivery and live chat, each with a
 * layout, icon, title, description, arrow and divider.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract because only the concrete subclass knows where each view sits in the inflated tree, and
 * it passes every view in through the constructor.
 */
public abstract class ActivityGetFoodOrderSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView callDeliveryArrow;

  @NonNull
  public final AppCompatTextView callDeliveryDescription;

  @NonNull
  public final AppCompatImageView callDeliveryIcon;

  @NonNull
  public final ConstraintLayout callDeliveryLayout;

  @NonNull
  public final AppCompatTextView callDeliveryTitle;

  @NonNull
  public final AppCompatImageView callRestaurantArrow;

  @NonNull
  public final AppCompatTextView callRestaurantDescription;

  @NonNull
  public final AppCompatImageView callRestaurantIcon;

  @NonNull
  public final ConstraintLayout callRestaurantLayout;

  @NonNull
  public final AppCompatTextView callRestaurantTitle;

  /**
   * The dividers are held as plain View, so only View methods such as setVisibility can be called
   * on them without a cast.
   */
  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View faqDivider;

  @NonNull
  public final AppCompatImageView faqIcon;

  @NonNull
  public final ConstraintLayout faqLayout;

  @NonNull
  public final AppCompatImageView faqsArrow;

  @NonNull
  public final AppCompatTextView faqsDescription;

  @NonNull
  public final AppCompatTextView faqsTitle;

  @NonNull
  public final AppCompatImageView liveChatArrow;

  @NonNull
  public final AppCompatTextView liveChatDescription;

  @NonNull
  public final View liveChatDivider;

  @NonNull
  public final AppCompatImageView liveChatIcon;

  @NonNull
  public final ConstraintLayout liveChatLayout;

  @NonNull
  public final AppCompatTextView liveChatTitle;

  @NonNull
  public final View restaurantDivider;

  /**
   * Holds the binding object of an included layout rather than a view, so the banner's own views
   * are reached through the fields of that binding.
   */
  @NonNull
  public final ToastLayoutSubscriptionBannerBinding subscriptionBannerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final CardView trackingStatusCard;

  @NonNull
  public final AppCompatTextView trackingStatusEstimatedDeliveryTv;

  @NonNull
  public final AppCompatTextView trackingStatusOrderWaitingTv;

  @NonNull
  public final AppCompatImageView trackingStatusStepperIv;

  @NonNull
  public final AppCompatTextView trackingStatusTitleTv;

  @NonNull
  public final AppCompatTextView trackingSubStatusOrderTv;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvTimer;

  /**
   * Views must arrive in exactly this parameter order. Many parameters share a type
   * (AppCompatTextView, AppCompatImageView, ConstraintLayout, View), so swapping two of them would
   * still compile and bind the wrong view to a field. _root is the top view of the inflated tree,
   * and _localFieldCount is how many observable fields the base class must track; the subclass
   * passes 0.
   */
  protected ActivityGetFoodOrderSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatImageView callDeliveryArrow,
      AppCompatTextView callDeliveryDescription, AppCompatImageView callDeliveryIcon,
      ConstraintLayout callDeliveryLayout, AppCompatTextView callDeliveryTitle,
      AppCompatImageView callRestaurantArrow, AppCompatTextView callRestaurantDescription,
      AppCompatImageView callRestaurantIcon, ConstraintLayout callRestaurantLayout,
      AppCompatTextView callRestaurantTitle, View deliveryDivider, AppCompatTextView description,
      View faqDivider, AppCompatImageView faqIcon, ConstraintLayout faqLayout,
      AppCompatImageView faqsArrow, AppCompatTextView faqsDescription, AppCompatTextView faqsTitle,
      AppCompatImageView liveChatArrow, AppCompatTextView liveChatDescription, View liveChatDivider,
      AppCompatImageView liveChatIcon, ConstraintLayout liveChatLayout,
      AppCompatTextView liveChatTitle, View restaurantDivider,
      ToastLayoutSubscriptionBannerBinding subscriptionBannerLayout, Toolbar toolbar,
      AppCompatTextView toolbarTitle, CardView trackingStatusCard,
      AppCompatTextView trackingStatusEstimatedDeliveryTv,
      AppCompatTextView trackingStatusOrderWaitingTv, AppCompatImageView trackingStatusStepperIv,
      AppCompatTextView trackingStatusTitleTv, AppCompatTextView trackingSubStatusOrderTv,
      AppCompatTextView tvAction, AppCompatTextView tvTimer) {
    // The base class is set up first: it keeps the root view and the binding component, and it
    // reserves one listener slot per local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.callDeliveryArrow = callDeliveryArrow;
    this.callDeliveryDescription = callDeliveryDescription;
    this.callDeliveryIcon = callDeliveryIcon;
    this.callDeliveryLayout = callDeliveryLayout;
    this.callDeliveryTitle = callDeliveryTitle;
    this.callRestaurantArrow = callRestaurantArrow;
    this.callRestaurantDescription = callRestaurantDescription;
    this.callRestaurantIcon = callRestaurantIcon;
    this.callRestaurantLayout = callRestaurantLayout;
    this.callRestaurantTitle = callRestaurantTitle;
    this.deliveryDivider = deliveryDivider;
    this.description = description;
    this.faqDivider = faqDivider;
    this.faqIcon = faqIcon;
    this.faqLayout = faqLayout;
    this.faqsArrow = faqsArrow;
    this.faqsDescription = faqsDescription;
    this.faqsTitle = faqsTitle;
    this.liveChatArrow = liveChatArrow;
    this.liveChatDescription = liveChatDescription;
    this.liveChatDivider = liveChatDivider;
    this.liveChatIcon = liveChatIcon;
    this.liveChatLayout = liveChatLayout;
    this.liveChatTitle = liveChatTitle;
    this.restaurantDivider = restaurantDivider;
    this.subscriptionBannerLayout = subscriptionBannerLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.trackingStatusCard = trackingStatusCard;
    this.trackingStatusEstimatedDeliveryTv = trackingStatusEstimatedDeliveryTv;
    this.trackingStatusOrderWaitingTv = trackingStatusOrderWaitingTv;
    this.trackingStatusStepperIv = trackingStatusStepperIv;
    this.trackingStatusTitleTv = trackingStatusTitleTv;
    this.trackingSubStatusOrderTv = trackingSubStatusOrderTv;
    this.tvAction = tvAction;
    this.tvTimer = tvTimer;
  }

  /**
   * Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null unless
   * the app has set one.
   */
  @NonNull
  public static ActivityGetFoodOrderSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and forwards it unchanged to the runtime.
   */
  @NonNull
  @Deprecated
  public static ActivityGetFoodOrderSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent and no
    // container layout params, and attaching binding.getRoot(), for example with setContentView,
    // is left to the caller. The explicit type argument types the result as this binding class.
    return ViewDataBinding.<ActivityGetFoodOrderSupportBinding>inflateInternal(inflater, R.layout.activity_get_food_order_support, null, false, component);
  }
}
