/*
 * Connects an order-tracking screen's layout to its activity: the constructor looks up each view
 * by id, stores it in a field of the target activity, and attaches debounced click listeners that
 * call the activity's handler methods. Lookups run in a fixed order after the base class binding,
 * so a missing id or a wrong view type stops construction at the first failing entry. Views that
 * have a listener are also kept in private fields of this class, and two of them (orderReceivedTv
 * and tv_free_subscription_close) are bound only for clicks, with no field in the activity.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Extends the base activity binding so the shared views are bound first and only the
 * tracking-screen views are handled here; final, so the set of bindings cannot be changed by
 * subclassing.
 */
public final class OrderTrackingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in; assigned once in the constructor, before any lookup
   * runs.
   */
  private OrderTrackingActivity target;

  /**
   * The view wired to onTrackingPickupIconClicked, kept here alongside the activity's
   * trackingPickupIcon field; like each of the view fields below, it is set once in the
   * constructor and not read again in this class.
   */
  private View trackingPickupIconView;

  private View yesButtonView;

  private View noButtonView;

  private View subscriptionBannerLayoutNewView;

  private View freeSubscriptionTextView;

  private View tvActionView;

  private View viewOrderTvView;

  private View getSupportTvView;

  /**
   * Unlike most fields here, this and freeSubscriptionCloseView have no matching activity field,
   * so this reference is the only one the binding keeps to those clicked views.
   */
  private View orderReceivedTvView;

  private View freeSubscriptionCloseView;

  /**
   * Every id used below must be in the layout under source; if one is missing, or its view is not
   * of the requested class, the library throws IllegalStateException with the quoted description
   * in its message, and the constructor ends part-way with earlier fields already set.
   */
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
    // Runs before any lookup here, so views bound by the base class are set on the activity first.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, so that one lookup serves both the field cast and the
    // listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one call; the string names the field
    // so a failure message points to it.
    target.trackingLayout = Utils.findRequiredViewAsType(source, R.id.trackingLayout, "field 'trackingLayout'", ConstraintLayout.class);
    target.liveTrackingView = Utils.findRequiredViewAsType(source, R.id.liveTrackingView, "field 'liveTrackingView'", AppCompatTextView.class);
    target.trackingStatusIconIv = Utils.findRequiredViewAsType(source, R.id.trackingStatusIconIv, "field 'trackingStatusIconIv'", LottieAnimationView.class);
    target.trackingStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.trackingStatusTitleTv, "field 'trackingStatusTitleTv'", AppCompatTextView.class);
    target.trackingStatusOrderWaitingTv = Utils.findRequiredViewAsType(source, R.id.trackingStatusOrderWaitingTv, "field 'trackingStatusOrderWaitingTv'", AppCompatTextView.class);
    target.trackingSubStatusOrderTv = Utils.findRequiredViewAsType(source, R.id.trackingSubStatusOrderTv, "field 'trackingSubStatusOrderTv'", AppCompatTextView.class);
    target.trackingStatusEstimatedDeliveryTv = Utils.findRequiredViewAsType(source, R.id.trackingStatusEstimatedDeliveryTv, "field 'trackingStatusEstimatedDeliveryTv'", AppCompatTextView.class);
    target.trackingStatusStepperIv = Utils.findRequiredViewAsType(source, R.id.trackingStatusStepperIv, "field 'trackingStatusStepperIv'", ImageView.class);
    target.trackingDeliveryInfoCard = Utils.findRequiredViewAsType(source, R.id.trackingDeliveryInfoCard, "field 'trackingDeliveryInfoCard'", CardView.class);
    // Clickable views take two steps: findRequiredView gets the raw view, with a message naming
    // both the field and the handler, then castView checks that it is an ImageView; a wrong type
    // fails at the cast, not at the lookup.
    view = Utils.findRequiredView(source, R.id.trackingPickupIcon, "field 'trackingPickupIcon' and method 'onTrackingPickupIconClicked'");
    target.trackingPickupIcon = Utils.castView(view, R.id.trackingPickupIcon, "field 'trackingPickupIcon'", ImageView.class);
    trackingPickupIconView = view;
    // DebouncingOnClickListener drops a click that comes before the library re-enables clicks on
    // the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor parameter captured by the listener, not this.target, so the handler
        // reaches the activity that was bound here.
        target.onTrackingPickupIconClicked();
      }
    });
    target.trackingDeliveryTimeTv = Utils.findRequiredViewAsType(source, R.id.trackingDeliveryTimeTv, "field 'trackingDeliveryTimeTv'", TextView.class);
    target.trackingAddressTv = Utils.findRequiredViewAsType(source, R.id.trackingAddressTv, "field 'trackingAddressTv'", TextView.class);
    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.mapWebView, "field 'mapWebView'", WebView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.undetermindStateCard = Utils.findRequiredViewAsType(source, R.id.undetermindStateCard, "field 'undetermindStateCard'", CardView.class);
    target.resturantIcon = Utils.findRequiredViewAsType(source, R.id.resturant_icon, "field 'resturantIcon'", ImageView.class);
    target.haveReceivedOrderTv = Utils.findRequiredViewAsType(source, R.id.have_received_order_Tv, "field 'haveReceivedOrderTv'", TextView.class);
    target.tvEarnPoints = Utils.findRequiredViewAsType(source, R.id.tv_earn_points, "field 'tvEarnPoints'", TextView.class);
    // Both answer buttons for the undetermined-state card are bound the same way; yes goes to
    // onDetermineYesClick and no to onDetermineNoClick.
    view = Utils.findRequiredView(source, R.id.yes_button, "field 'yesButton' and method 'onDetermineYesClick'");
    target.yesButton = Utils.castView(view, R.id.yes_button, "field 'yesButton'", Button.class);
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetermineYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_button, "field 'noButton' and method 'onDetermineNoClick'");
    target.noButton = Utils.castView(view, R.id.no_button, "field 'noButton'", Button.class);
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetermineNoClick();
      }
    });
    // The old and new subscription banners are separate layouts; only the new one,
    // subscriptionBannerLayoutNew, gets a click listener on the whole layout.
    target.subscriptionBannerLayout = Utils.findRequiredViewAsType(source, R.id.subscriptionBannerLayout, "field 'subscriptionBannerLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.subscriptionBannerLayoutNew, "field 'subscriptionBannerLayoutNew' and method 'onFreeSubscriptionBannerClickNew'");
    target.subscriptionBannerLayoutNew = Utils.castView(view, R.id.subscriptionBannerLayoutNew, "field 'subscriptionBannerLayoutNew'", ConstraintLayout.class);
    subscriptionBannerLayoutNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeSubscriptionBannerClickNew();
      }
    });
    target.spaceSubNew = Utils.findRequiredViewAsType(source, R.id.space_sub_new, "field 'spaceSubNew'", Space.class);
    target.freeSubscriptionIconNew = Utils.findRequiredViewAsType(source, R.id.tv_free_subscription_icon_new, "field 'freeSubscriptionIconNew'", AppCompatImageView.class);
    target.lottieFreeSubscriptionImg = Utils.findRequiredViewAsType(source, R.id.lottie_free_subscription_img, "field 'lottieFreeSubscriptionImg'", LottieAnimationView.class);
    target.freeSubscriptionIcon = Utils.findRequiredViewAsType(source, R.id.tv_free_subscription_icon, "field 'freeSubscriptionIcon'", AppCompatImageView.class);
    // For the old banner only the text view is clickable and calls onFreeSubscriptionBannerClick;
    // the icons above it are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_free_subscription, "field 'freeSubscriptionText' and method 'onFreeSubscriptionBannerClick'");
    target.freeSubscriptionText = Utils.castView(view, R.id.tv_free_subscription, "field 'freeSubscriptionText'", TextView.class);
    freeSubscriptionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeSubscriptionBannerClick();
      }
    });
    target.trackingBannerAndStatusLayout = Utils.findRequiredViewAsType(source, R.id.trackingBannerAndStatusLayout, "field 'trackingBannerAndStatusLayout'", LinearLayout.class);
    target.trackingStatusCard = Utils.findRequiredViewAsType(source, R.id.trackingStatusCard, "field 'trackingStatusCard'", CardView.class);
    target.constraintLayoutNoTracking = Utils.findRequiredViewAsType(source, R.id.constraint_layout_no_tracking, "field 'constraintLayoutNoTracking'", ConstraintLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.orderReceivedLayout = Utils.findRequiredViewAsType(source, R.id.orderReceivedLayout, "field 'orderReceivedLayout'", LinearLayout.class);
    target.imgRefundType = Utils.findRequiredViewAsType(source, R.id.img_ic_refundtype, "field 'imgRefundType'", ImageView.class);
    target.cardviewRefund = Utils.findRequiredViewAsType(source, R.id.card_refund_status, "field 'cardviewRefund'", CardView.class);
    target.tvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'tvRefundTitle'", TextView.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'tvRefundDesc'", TextView.class);
    target.spaceTracking = Utils.findRequiredViewAsType(source, R.id.space_tracking, "field 'spaceTracking'", Space.class);
    target.spaceUndetermine = Utils.findRequiredViewAsType(source, R.id.space_undetermine, "field 'spaceUndetermine'", Space.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    // tvAction is cast to TextView but handled as a click target via onTvActionClicked.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onTvActionClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvActionClicked();
      }
    });
    // This activity field uses an underscore name, unlike its neighbours; the binding must use the
    // field name as it stands.
    target.space_refund_card = Utils.findRequiredViewAsType(source, R.id.space_refund_card, "field 'space_refund_card'", Space.class);
    target.imgNonTrackRestaurant = Utils.findRequiredViewAsType(source, R.id.nonTrackRestaurantNameIv, "field 'imgNonTrackRestaurant'", ImageView.class);
    target.imgBikeIv = Utils.findRequiredViewAsType(source, R.id.bikeIv, "field 'imgBikeIv'", ImageView.class);
    target.imgNonTrackingYou = Utils.findRequiredViewAsType(source, R.id.nonTrackYouIv, "field 'imgNonTrackingYou'", ImageView.class);
    // line1 and line2 are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.imgReceiveOrder = Utils.findRequiredViewAsType(source, R.id.receiveOrderIconIv, "field 'imgReceiveOrder'", ImageView.class);
    // viewOrderTv and getSupportTv follow the same lookup, cast and listener steps; getSupportTv
    // calls onCallRestaurantClick.
    view = Utils.findRequiredView(source, R.id.viewOrderTv, "field 'viewOrderTv' and method 'onViewOrderClick'");
    target.viewOrderTv = Utils.castView(view, R.id.viewOrderTv, "field 'viewOrderTv'", TextView.class);
    viewOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.getSupportTv, "field 'getSupportTv' and method 'onCallRestaurantClick'");
    target.getSupportTv = Utils.castView(view, R.id.getSupportTv, "field 'getSupportTv'", TextView.class);
    getSupportTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallRestaurantClick();
      }
    });
    // The non-tracking names, donation, rating, delay and root views below are bound without
    // listeners; each lookup still fails if its id or type does not match.
    target.nonTrackRestaurantNameTv = Utils.findRequiredViewAsType(source, R.id.nonTrackRestaurantNameTv, "field 'nonTrackRestaurantNameTv'", TextView.class);
    target.nonTrackYouTv = Utils.findRequiredViewAsType(source, R.id.nonTrackYouTv, "field 'nonTrackYouTv'", TextView.class);
    target.ramadanDonationCard = Utils.findRequiredViewAsType(source, R.id.ramadanDonationCard, "field 'ramadanDonationCard'", CardView.class);
    target.imageViewRamadanDonation = Utils.findRequiredViewAsType(source, R.id.img_ic_ramadan_donation, "field 'imageViewRamadanDonation'", ImageView.class);
    target.textViewRamadanDonationTitle = Utils.findRequiredViewAsType(source, R.id.tv_ramadan_donation_title, "field 'textViewRamadanDonationTitle'", TextView.class);
    target.textViewRamadanDonationDesc = Utils.findRequiredViewAsType(source, R.id.tv_ramadan_donation_desc, "field 'textViewRamadanDonationDesc'", TextView.class);
    target.spaceRamadanDonation = Utils.findRequiredViewAsType(source, R.id.space_ramadan_donation, "field 'spaceRamadanDonation'", Space.class);
    target.ratingCard = Utils.findRequiredViewAsType(source, R.id.ratingCard, "field 'ratingCard'", CardView.class);
    target.spaceRating = Utils.findRequiredViewAsType(source, R.id.space_rating, "field 'spaceRating'", Space.class);
    // rvRatings is only located here; no adapter or layout manager is set by this binding.
    target.rvRatings = Utils.findRequiredViewAsType(source, R.id.rv_ratings, "field 'rvRatings'", RecyclerView.class);
    target.deliveryDelayCard = Utils.findRequiredViewAsType(source, R.id.deliveryDelayCard, "field 'deliveryDelayCard'", CardView.class);
    target.delayIcon = Utils.findRequiredViewAsType(source, R.id.delayIcon, "field 'delayIcon'", ImageView.class);
    target.delayTitle = Utils.findRequiredViewAsType(source, R.id.delayTitleTxt, "field 'delayTitle'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.delayDescription = Utils.findRequiredViewAsType(source, R.id.delayDescriptionTxt, "field 'delayDescription'", TextView.class);
    target.delayLyt = Utils.findRequiredViewAsType(source, R.id.delayLyt, "field 'delayLyt'", ConstraintLayout.class);
    // A second view calls onDetermineYesClick, so a tap on orderReceivedTv and a tap on yes_button
    // run the same handler; the description names only the method because there is no field to
    // fill.
    view = Utils.findRequiredView(source, R.id.orderReceivedTv, "method 'onDetermineYesClick'");
    orderReceivedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetermineYesClick();
      }
    });
    // The close control of the free-subscription banner is bound last and only for clicks; its
    // handler is onCloseFreeSubscriptionBanner.
    view = Utils.findRequiredView(source, R.id.tv_free_subscription_close, "method 'onCloseFreeSubscriptionBanner'");
    freeSubscriptionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseFreeSubscriptionBanner();
      }
    });
  }
}
