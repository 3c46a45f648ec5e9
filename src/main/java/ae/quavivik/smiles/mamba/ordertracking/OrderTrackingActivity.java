/*
 * Acts as the view half of an MVP pair. onCreate builds the Dagger component that injects the
 * presenter, reads the ids from the intent and hides every conditional card. refreshStatus asks
 * the presenter for the status by order id; onResume, the change-type callback and a confirm
 * response without details all call it. Results return through the contract callbacks, and most of
 * them pass into showOrder, the single place that maps an OrderDetails onto the cards. The fields
 * that showOrder updates, orderDetails and orderNumber, are what the click handlers read later.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.mamba.mambarating.orderrating.OrderRatingResponse;
import ae.quavivik.smiles.core.models.mamba.mambarating.submitrating.SubmitRatingResponse;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse;
import ae.quavivik.smiles.core.models.scratchwin.ScratchWinResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.mamba.ordertracking.di.component.DaggerOrderTrackingComponent;
import ae.quavivik.smiles.mamba.ordertracking.di.module.OrderTrackingMvpModule;
import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderTrackingContract$View;
import ae.quavivik.smiles.mamba.ordertracking.mvp.OrderTrackingPresenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

import org.norvevik.g.maps.model.LatLng;

/**
 * The older order tracking screen, the view of OrderTrackingPresenter. It is opened with the order
 * id ("order_number") and optionally the order number ("extra_order_num"); it polls nothing by
 * itself and refreshes the status when it resumes. The status card shows the current step, the
 * delivery time and address; when the order's state cannot be determined it asks whether the
 * order was received; a refund card, the rating card and the scratch-and-win dialog follow the
 * responses that carry them.
 */
public class OrderTrackingActivity extends BaseActivity implements OrderTrackingContract$View {

    /**
     * Injected by the Dagger component built in onCreate and null before that, so no presenter
     * call may come earlier.
     */
    @Inject
    OrderTrackingPresenter presenter;

    @BindView(R.id.trackingLayout)
    ConstraintLayout trackingLayout;

    @BindView(R.id.liveTrackingView)
    AppCompatTextView liveTrackingView;

    @BindView(R.id.trackingStatusIconIv)
    LottieAnimationView trackingStatusIconIv;

    @BindView(R.id.trackingStatusTitleTv)
    AppCompatTextView trackingStatusTitleTv;

    @BindView(R.id.trackingStatusOrderWaitingTv)
    AppCompatTextView trackingStatusOrderWaitingTv;

    @BindView(R.id.trackingSubStatusOrderTv)
    AppCompatTextView trackingSubStatusOrderTv;

    @BindView(R.id.trackingStatusEstimatedDeliveryTv)
    AppCompatTextView trackingStatusEstimatedDeliveryTv;

    @BindView(R.id.trackingStatusStepperIv)
    ImageView trackingStatusStepperIv;

    @BindView(R.id.trackingDeliveryInfoCard)
    CardView trackingDeliveryInfoCard;

    @BindView(R.id.trackingPickupIcon)
    ImageView trackingPickupIcon;

    @BindView(R.id.trackingDeliveryTimeTv)
    TextView trackingDeliveryTimeTv;

    @BindView(R.id.trackingAddressTv)
    TextView trackingAddressTv;

    /**
     * Given the live tracking URL in showOrder, with JavaScript enabled there. When the order has
     * no such URL, it is hidden along with mapContainer.
     */
    @BindView(R.id.mapWebView)
    WebView mapWebView;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * The question card asking whether the order arrived. It is shown when isDetermineStatus is
     * true and hidden again after any confirm response.
     */
    @BindView(R.id.undetermindStateCard)
    CardView undetermindStateCard;

    @BindView(R.id.resturant_icon)
    ImageView resturantIcon;

    @BindView(R.id.have_received_order_Tv)
    TextView haveReceivedOrderTv;

    @BindView(R.id.tv_earn_points)
    TextView tvEarnPoints;

    @BindView(R.id.yes_button)
    Button yesButton;

    @BindView(R.id.no_button)
    Button noButton;

    @BindView(R.id.subscriptionBannerLayout)
    ConstraintLayout subscriptionBannerLayout;

    @BindView(R.id.subscriptionBannerLayoutNew)
    ConstraintLayout subscriptionBannerLayoutNew;

    @BindView(R.id.space_sub_new)
    Space spaceSubNew;

    @BindView(R.id.tv_free_subscription_icon_new)
    AppCompatImageView freeSubscriptionIconNew;

    @BindView(R.id.lottie_free_subscription_img)
    LottieAnimationView lottieFreeSubscriptionImg;

    @BindView(R.id.tv_free_subscription_icon)
    AppCompatImageView freeSubscriptionIcon;

    @BindView(R.id.tv_free_subscription)
    TextView freeSubscriptionText;

    @BindView(R.id.trackingBannerAndStatusLayout)
    LinearLayout trackingBannerAndStatusLayout;

    @BindView(R.id.trackingStatusCard)
    CardView trackingStatusCard;

    @BindView(R.id.constraint_layout_no_tracking)
    ConstraintLayout constraintLayoutNoTracking;

    @BindView(R.id.map_container)
    FrameLayout mapContainer;

    @BindView(R.id.orderReceivedLayout)
    LinearLayout orderReceivedLayout;

    @BindView(R.id.img_ic_refundtype)
    ImageView imgRefundType;

    /**
     * Shown only when the details carry a non-empty refund title.
     */
    @BindView(R.id.card_refund_status)
    CardView cardviewRefund;

    @BindView(R.id.tv_refund_title)
    TextView tvRefundTitle;

    @BindView(R.id.tv_refund_desc)
    TextView tvRefundDesc;

    @BindView(R.id.space_tracking)
    Space spaceTracking;

    @BindView(R.id.space_undetermine)
    Space spaceUndetermine;

    @BindView(R.id.tv_timer)
    TextView tvTimer;

    /**
     * Visible only when cancelation is allowed. Its click asks the presenter to change the order
     * type.
     */
    @BindView(R.id.tv_action)
    TextView tvAction;

    @BindView(R.id.space_refund_card)
    Space space_refund_card;

    @BindView(R.id.nonTrackRestaurantNameIv)
    ImageView imgNonTrackRestaurant;

    @BindView(R.id.bikeIv)
    ImageView imgBikeIv;

    @BindView(R.id.nonTrackYouIv)
    ImageView imgNonTrackingYou;

    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.receiveOrderIconIv)
    ImageView imgReceiveOrder;

    @BindView(R.id.viewOrderTv)
    TextView viewOrderTv;

    @BindView(R.id.getSupportTv)
    TextView getSupportTv;

    @BindView(R.id.nonTrackRestaurantNameTv)
    TextView nonTrackRestaurantNameTv;

    @BindView(R.id.nonTrackYouTv)
    TextView nonTrackYouTv;

    @BindView(R.id.ramadanDonationCard)
    CardView ramadanDonationCard;

    @BindView(R.id.img_ic_ramadan_donation)
    ImageView imageViewRamadanDonation;

    @BindView(R.id.tv_ramadan_donation_title)
    TextView textViewRamadanDonationTitle;

    @BindView(R.id.tv_ramadan_donation_desc)
    TextView textViewRamadanDonationDesc;

    @BindView(R.id.space_ramadan_donation)
    Space spaceRamadanDonation;

    /**
     * Shown when the rating request succeeds, and hidden when it fails or once a rating is
     * submitted.
     */
    @BindView(R.id.ratingCard)
    CardView ratingCard;

    @BindView(R.id.space_rating)
    Space spaceRating;

    @BindView(R.id.rv_ratings)
    RecyclerView rvRatings;

    @BindView(R.id.deliveryDelayCard)
    CardView deliveryDelayCard;

    @BindView(R.id.delayIcon)
    ImageView delayIcon;

    @BindView(R.id.delayTitleTxt)
    TextView delayTitle;

    /**
     * Handed to the scratch-and-win dialog loader as its host view.
     */
    @BindView(R.id.root_view)
    ConstraintLayout rootView;

    @BindView(R.id.delayDescriptionTxt)
    TextView delayDescription;

    @BindView(R.id.delayLyt)
    ConstraintLayout delayLyt;

    /**
     * Comes from the "order_number" extra and is used by every presenter call here. refreshStatus
     * does nothing while it is null or empty.
     */
    private String orderId;
    /**
     * Starts from "extra_order_num" and is replaced by the number in each OrderDetails shown. It
     * can be null until the first status arrives, and it is what the scratch-and-win callback
     * sends.
     */
    private String orderNumber;
    /**
     * The latest details shown, read by the pickup-map and support clicks. It is null before the
     * first response.
     */
    private OrderDetails orderDetails;
    /**
     * Set only in onOrderDetailsSuccess, and passed on to the order summary as "item".
     */
    private OrderDetailsResponse orderDetailsResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind and before the presenter is used. The module receives
        // this activity as the contract view.
        DaggerOrderTrackingComponent.builder()
                .orderTrackingMvpModule(new OrderTrackingMvpModule(this))
                .appComponent(AppControlKt.appControl(this).getAppComponent())
                .build()
                .injectOrderTrackingActivity(this);
        // Hands the inherited personalization source to the presenter as soon as it is injected.
        presenter.setPersonalizationSource(personalizationSource);
        // The order id arrives under the key "order_number", while the order number has its own
        // key.
        orderId = getIntent().getStringExtra("order_number");
        orderNumber = getIntent().getStringExtra("extra_order_num");
        // Hidden at start, so no optional card shows before showOrder or the rating callbacks
        // decide.
        undetermindStateCard.setVisibility(View.GONE);
        cardviewRefund.setVisibility(View.GONE);
        ratingCard.setVisibility(View.GONE);
        deliveryDelayCard.setVisibility(View.GONE);
        subscriptionBannerLayout.setVisibility(View.GONE);
        subscriptionBannerLayoutNew.setVisibility(View.GONE);
        ramadanDonationCard.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back from another screen shows the
        // current status.
        refreshStatus();
    }

    private void refreshStatus() {
        // Without an order id, both the dialog and the request are skipped, so no hide is left
        // pending.
        if (!TextUtils.isEmpty(orderId)) {
            // The dialog stays up until onOrderTrackingStatusSuccess or
            // onOrderTrackingStatusFailure hides it.
            showProgressDialog();
            presenter.getOrderTrackingStatus(orderId, null);
        }
    }

    private void showOrder(OrderDetails details) {
        // A response without details leaves the screen exactly as it was.
        if (details == null) {
            return;
        }
        orderDetails = details;
        // Keeps the previous number when the new details carry none.
        if (details.getOrderNumber() != null) {
            orderNumber = details.getOrderNumber();
        }
        trackingStatusTitleTv.setText(details.getTitle());
        trackingStatusOrderWaitingTv.setText(details.getOrderDescription());
        trackingStatusEstimatedDeliveryTv.setText(details.getDeliveryTimeRange());
        trackingDeliveryTimeTv.setText(details.getOrderTime());
        // For orders of type PICK_UP, compared without regard to case, the restaurant's address is
        // shown. For any other type, the delivery address is shown.
        trackingAddressTv.setText("PICK_UP".equalsIgnoreCase(details.getOrderType())
                ? details.getRestaurantAddress() : details.getDeliveryAdrress());
        nonTrackRestaurantNameTv.setText(details.getRestaurantName());
        // For example, 0 earn points hides the text and 25 shows "25". The text is set in either
        // case.
        tvEarnPoints.setVisibility(details.getEarnPoints() > 0 ? View.VISIBLE : View.GONE);
        tvEarnPoints.setText(String.valueOf(details.getEarnPoints()));
        // The card and its spacer follow the same flag, so the gap disappears together with the
        // card.
        undetermindStateCard.setVisibility(details.isDetermineStatus() ? View.VISIBLE : View.GONE);
        spaceUndetermine.setVisibility(details.isDetermineStatus() ? View.VISIBLE : View.GONE);
        // A null or empty refund title hides the card, even when a description is present.
        boolean hasRefund = !TextUtils.isEmpty(details.getRefundTitle());
        cardviewRefund.setVisibility(hasRefund ? View.VISIBLE : View.GONE);
        space_refund_card.setVisibility(hasRefund ? View.VISIBLE : View.GONE);
        tvRefundTitle.setText(details.getRefundTitle());
        tvRefundDesc.setText(details.getRefundDescription());
        tvAction.setVisibility(details.isCancelationAllowed() ? View.VISIBLE : View.GONE);
        // With a live URL, the map replaces the non-tracking layout; without one, the reverse
        // happens.
        boolean live = !TextUtils.isEmpty(details.getLiveTrackingUrl());
        mapContainer.setVisibility(live ? View.VISIBLE : View.GONE);
        constraintLayoutNoTracking.setVisibility(live ? View.GONE : View.VISIBLE);
        if (live) {
            // Every call of showOrder with a live URL reloads the page, even when the URL has not
            // changed.
            mapWebView.getSettings().setJavaScriptEnabled(true);
            mapWebView.loadUrl(details.getLiveTrackingUrl());
        }
    }

    //region OrderTrackingContract$View
    @Override
    public void onOrderTrackingStatusSuccess(OrderTrackingStatusResponse orderTrackingStatusResponse) {
        // Hides the dialog that refreshStatus showed, then draws the result.
        hideProgressDialog();
        showOrder(orderTrackingStatusResponse.getOrderDetails());
    }

    @Override
    public void onOrderTrackingStatusFailure(String message) {
        // Closes the dialog before the message, so a failed refresh does not leave it on screen.
        hideProgressDialog();
        showMessage(message);
    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsResponse response) {
        // Stored before showOrder, so the summary click can pass it along even when its details
        // are null.
        orderDetailsResponse = response;
        showOrder(response.getOrderDetails());
    }

    @Override
    public void onOrderDetailsFailure(String message) {
        showMessage(message);
    }

    @Override
    public void onChangeOrderTypeSuccess(boolean booleanValue) {
        // Fetches the status from the server again instead of editing the state already shown.
        refreshStatus();
    }

    @Override
    public void onChangeOrderTypeFailure(String message) {
        showMessage(message);
    }

    @Override
    public void onGetPathDriverToDeliverySuccess(ArrayList<LatLng> arrayList) {
    }

    @Override
    public void onGetPathDriverToDeliveryFailure(String message) {
    }

    @Override
    public void onOrderConfirmStatusSuccess(OrderConfirmStatusResponse response, boolean isConfirmClick) {
        // The question card is hidden first, whichever answer was sent, and comes back only when
        // new details set isDetermineStatus again.
        undetermindStateCard.setVisibility(View.GONE);
        spaceUndetermine.setVisibility(View.GONE);
        // Uses the returned details when there are any; otherwise it requests the status again.
        if (response.getOrderDetails() != null) {
            showOrder(response.getOrderDetails());
        } else {
            refreshStatus();
        }
    }

    @Override
    public void onOrderConfirmStatusFailure(String message) {
        showMessage(message);
    }

    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse, String type) {
        Intent intent;
        // A non-empty chatbot URL selects the web-view chat, with the whole response passed along.
        // Otherwise the native chat screen opens.
        if (liveChatResponse != null && !TextUtils.isEmpty(liveChatResponse.getChatbotUrl())) {
            intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getLiveChatWebViewActivity(this);
            intent.putExtra("LIVE_CHAT_RESPONSE", liveChatResponse);
        } else {
            intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getLiveChatActivity(this);
        }
        startActivity(intent);
    }

    @Override
    public void onLiveChatDetailsFailure(String message) {
        // A failed lookup still opens the native chat screen.
        startActivity(DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getLiveChatActivity(this));
    }

    @Override
    public void onOrderRatingSuccess(OrderRatingResponse orderRatingResponse) {
        // The card and its spacer are switched together here and in the two callbacks below.
        ratingCard.setVisibility(View.VISIBLE);
        spaceRating.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderRatingFailure(String message) {
        ratingCard.setVisibility(View.GONE);
        spaceRating.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitRatingSuccess(SubmitRatingResponse submitRatingResponse, OrderRatingResponse orderRatingResponse) {
        ratingCard.setVisibility(View.GONE);
        spaceRating.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitRatingFailure(String message) {
        showMessage(message);
    }

    @Override
    public void showScratchWinDialog(ScratchWinResponse scratchWinResponse) {
        // The retry lambda calls getScratchWinDetail with the current orderNumber and true. It
        // returns Unit.INSTANCE because the Kotlin loader expects a function that returns Unit.
        OrderTrackingActivityExtKt.loadScratchWinDialog(this, rootView, scratchWinResponse,
                presenter.getScratchWinLiveData(), () -> {
                    presenter.getScratchWinDetail(orderNumber, true);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void logOut() {
        // The contract's logOut forwards to the base class's logout.
        super.logout();
    }

    @Override
    public void disableSwipeRefresh() {
    }

    @Override
    public void loadSwipeRefresh() {
    }

    @Override
    public void cancelSwipeRefresh() {
    }
    //endregion

    private void showMessage(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    //region Clicks bound in OrderTrackingActivity_ViewBinding
    @OnClick(R.id.trackingPickupIcon)
    void onTrackingPickupIconClicked() {
        // A latitude of exactly 0 counts as no location, and nothing opens. For 25.2, 55.3 the URI
        // becomes geo:25.2,55.3?q=25.2,55.3, whose q part asks the maps app to mark that point.
        if (orderDetails != null && orderDetails.getLatitude() != 0) {
            Uri uri = Uri.parse("geo:" + orderDetails.getLatitude() + "," + orderDetails.getLongitude()
                    + "?q=" + orderDetails.getLatitude() + "," + orderDetails.getLongitude());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Both the yes button and the order-received text confirm receipt, while no_button sends
     * false. Either response hides the question card.
     */
    @OnClick({R.id.yes_button, R.id.orderReceivedTv})
    void onDetermineYesClick() {
        presenter.getOrderConfirmStatus(orderId, true);
    }

    @OnClick(R.id.no_button)
    void onDetermineNoClick() {
        presenter.getOrderConfirmStatus(orderId, false);
    }

    @OnClick(R.id.subscriptionBannerLayoutNew)
    void onFreeSubscriptionBannerClickNew() {
        // The newer banner forwards to the same handler as the older banner's text.
        onFreeSubscriptionBannerClick();
    }

    @OnClick(R.id.tv_free_subscription)
    void onFreeSubscriptionBannerClick() {
        // Opens the food ordering home screen provided by the deep-link initializer.
        startActivity(DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getFoodOrderHomeActivity(this));
    }

    @OnClick(R.id.tv_free_subscription_close)
    void onCloseFreeSubscriptionBanner() {
        // Closing hides both banner variants and the new banner's spacer together.
        subscriptionBannerLayout.setVisibility(View.GONE);
        subscriptionBannerLayoutNew.setVisibility(View.GONE);
        spaceSubNew.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_action)
    void onTvActionClicked() {
        // The presenter reports back through onChangeOrderTypeSuccess, which then refreshes the
        // status.
        presenter.callChangeType(orderId);
    }

    @OnClick(R.id.viewOrderTv)
    void onViewOrderClick() {
        Intent intent = new Intent(this, OrderSummaryActivity.class);
        // The order id goes under "order_number", the same key this screen reads it from.
        intent.putExtra("order_number", orderId);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        // The full response is attached only after onOrderDetailsSuccess has stored it.
        if (orderDetailsResponse != null) {
            intent.putExtra("item", orderDetailsResponse);
        }
        intent.putExtra("flag", true);
        startActivity(intent);
    }

    @OnClick(R.id.getSupportTv)
    void onCallRestaurantClick() {
        // Dials the restaurant when its number is known. Otherwise it asks the presenter for live
        // chat details, which come back to onLiveChatDetailsSuccess or onLiveChatDetailsFailure.
        if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getRestaurantNumber())) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetails.getRestaurantNumber())));
        } else {
            presenter.getLiveChatDetails(orderId, orderNumber);
        }
    }
    //endregion

}
