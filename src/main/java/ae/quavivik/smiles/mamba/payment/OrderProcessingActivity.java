/*
 * Drives the screen shown right after a food order is placed: it asks the presenter for the
 * order's confirm status, fills the summary views from the response and plays a Lottie animation.
 * Control then moves through the animation's end events and the presenter callbacks. When the
 * first animation ends, the tracking status is requested, the screen switches to its processed
 * state and plays a second animation. When that one ends, the tracking screen opens. If an items
 * sheet or the cancel sheet is open at that moment, navigation waits until the sheet is dismissed,
 * tracked by isOnOtherScreen and isAnimationCompleted. Cancelling pauses the order first, then
 * asks for confirmation, and either cancels or resumes it.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.interfaces.BottomSheetDismissListener;
import ae.quavivik.smiles.interfaces.CancelOrderFeedbackListener;
import ae.quavivik.smiles.interfaces.CancelOrderInterface;
import ae.quavivik.smiles.mamba.cancelorder.CancelOrderConfirmationBottomSheetFragment;
import ae.quavivik.smiles.mamba.cancelorder.CancelReasonsActivity;
import ae.quavivik.smiles.mamba.payment.adapters.OrderProcessingItemsAdapter;
import ae.quavivik.smiles.mamba.payment.di.component.DaggerOrderProcessingComponent;
import ae.quavivik.smiles.mamba.payment.di.module.OrderProcessingMvpModule;
import ae.quavivik.smiles.mamba.payment.mvp.OrderProcessingContract$View;
import ae.quavivik.smiles.mamba.payment.mvp.OrderProcessingPresenter;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and also as the listener for animation events, bottom sheet
 * dismissal and the cancel-confirmation choices, so all flow control returns here.
 */
public final class OrderProcessingActivity extends BaseActivity implements CancelOrderInterface, OrderProcessingContract$View, Animator.AnimatorListener, BottomSheetDismissListener, CancelOrderFeedbackListener {

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;

    @BindView(R.id.descriptionTv)
    AppCompatTextView descriptionTv;

    @BindView(R.id.orderFromTv)
    AppCompatTextView orderFromTv;

    @BindView(R.id.workTv)
    AppCompatTextView workTv;

    @BindView(R.id.cancelTv)
    AppCompatTextView cancelTv;

    @BindView(R.id.moreItemsTv)
    AppCompatTextView moreItemsTv;

    @BindView(R.id.orderItemsRv)
    RecyclerView orderItemsRv;

    @BindView(R.id.addressNickTv)
    AppCompatTextView addressNickTv;

    @Inject
    OrderProcessingPresenter presenter;

    /**
     * Rebuilt on each confirm-status success, holding at most six items.
     */
    OrderProcessingItemsAdapter orderProcessingItemsAdapter;

    /**
     * Read from the "order_number" extra; every presenter call uses it, and it is forwarded to the
     * tracking and cancel-reasons screens.
     */
    private String mOrderId;
    /**
     * Comes from a different extra than mOrderId and is only passed on to the cancel-reasons
     * screen.
     */
    private String orderNumber;
    /**
     * Kept so that onMoreTvClicked can hand the full item list to the items sheet.
     */
    private OrderConfirmStatusResponse mOrderConfirmStatusResponse;
    private OrderTrackingStatusResponse mOrderTrackingDetails;
    /**
     * Starts in the processing state and moves to processed on tracking success or failure;
     * nothing sets it back, so onAnimationEnd asks for tracking at most once per successful
     * animation run.
     */
    private final int ORDER_PROCESSING_STATE = 0x01;
    private final int ORDER_PROCESSED_STATE = 0x02;
    private int orderState = ORDER_PROCESSING_STATE;
    /**
     * True while the items sheet or the cancel sheet is showing; while set, an animation end
     * defers navigation instead of leaving the screen.
     */
    private boolean isOnOtherScreen;
    /**
     * Records that the processed animation ended while a sheet was open, so onBottomSheetDismiss
     * can open the tracking screen afterwards.
     */
    private boolean isAnimationCompleted;

    // Back presses on this screen are consumed without any action.
    private void onBackButtonPressed() {

    }

    /**
     * Enabled from the start and routed to an empty handler, so the system back gesture cannot
     * leave this screen.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_processing);
        // Views must be bound before animationView gets a listener and before any presenter
        // callback writes to the text views.
        ButterKnife.bind(this);
        AppComponent component = AppControlKt.appControl(this).getAppComponent();
        DaggerOrderProcessingComponent.builder()
                .orderProcessingMvpModule(new OrderProcessingMvpModule(this))
                .appComponent(component)
                .build()
                .injectOrderProcessingActivity(this);
        // Passes on personalizationSource, a field this class inherits rather than declares.
        presenter.setPersonalizationSource(personalizationSource);
        mOrderId = getIntent().getStringExtra("order_number");
        orderNumber = getIntent().getStringExtra("extra_order_num");

        // The result arrives in onOrderConfirmStatusSuccess or onOrderConfirmStatusFailure; the
        // animation only starts on success.
        presenter.getOrderConfirmStatus(mOrderId);
        animationView.addAnimatorListener(this);

        // Registered with this activity as lifecycle owner, so the callback stays active only
        // while the activity is alive.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        logEvent("food_order_success_screen", new Bundle());

    }

    @Override
    public void logOut() {

    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @OnClick(R.id.cancelTv)
    void onCancelTvClicked() {
        // Pausing first stops the animation from ending and navigating away while the pause
        // request is in flight; the pause callbacks either show the confirmation sheet or resume
        // the animation.
        animationView.pauseAnimation();
        presenter.pauseOrder(mOrderId);
    }

    @OnClick(R.id.moreItemsTv)
    void onMoreTvClicked() {
        // A new fragment is created on each click, so isAdded is false for it and the check mainly
        // guards against a destroyed or finishing activity.
        OrderItemsBottomSheetFragment orderItemsBottomSheetFragment =
                OrderItemsBottomSheetFragment.newInstance(mOrderConfirmStatusResponse.getOrderItems());
        if (!orderItemsBottomSheetFragment.isAdded() && !isDestroyed() && !isFinishing()) {
            orderItemsBottomSheetFragment.show(getSupportFragmentManager(), orderItemsBottomSheetFragment.getClass().getSimpleName());
        }
        // The flag is set even when the sheet was not shown; it is cleared through
        // onBottomSheetDismiss.
        isOnOtherScreen = true;
    }

    @Override
    public void onOrderConfirmStatusSuccess(OrderConfirmStatusResponse orderConfirmStatusResponse) {
        mOrderConfirmStatusResponse = orderConfirmStatusResponse;
        titleTv.setText(orderConfirmStatusResponse.getOrderDetails().getTitle());
        orderFromTv.setText(getString(R.string.order_from_x, orderConfirmStatusResponse.getOrderDetails().getRestaurantName()));
        // For delivery orders, the address label and the delivery address are shown; otherwise
        // workTv shows the restaurant address and addressNickTv is left unchanged.
        if (orderConfirmStatusResponse.getOrderDetails().isDeliveryType()) {
            addressNickTv.setText(orderConfirmStatusResponse.getOrderDetails().getAddressTitle());
            workTv.setText(orderConfirmStatusResponse.getOrderDetails().getDeliveryAdrress());
        } else {
            workTv.setText(orderConfirmStatusResponse.getOrderDetails().getRestaurantAddress());
        }
        descriptionTv.setText(orderConfirmStatusResponse.getOrderDetails().getOrderActualDescription());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        orderItemsRv.setLayoutManager(linearLayoutManager);

        // At most six items are listed inline; the rest are reachable via "more items".
        if (orderConfirmStatusResponse.getOrderItems().size() < 7) {
            orderProcessingItemsAdapter = new OrderProcessingItemsAdapter(this, orderConfirmStatusResponse.getOrderItems());
            moreItemsTv.setVisibility(View.GONE);
        } else {
            moreItemsTv.setVisibility(View.VISIBLE);
            // With 9 items, for example, the label gets 9 - 6 = 3 and the adapter gets items 0 to
            // 5; with 6 items, the else branch is skipped and the label is hidden.
            moreItemsTv.setText(getString(R.string.plus_x_items, (orderConfirmStatusResponse.getOrderItems().size() - 6)));
            orderProcessingItemsAdapter = new OrderProcessingItemsAdapter(this, orderConfirmStatusResponse.getOrderItems().subList(0, 6));
        }
        cancelTv.setVisibility(orderConfirmStatusResponse.getOrderDetails().isCancelationAllowed() ? View.VISIBLE : View.GONE);
        orderItemsRv.setAdapter(orderProcessingItemsAdapter);
        // Started only after the views are filled; its end triggers the tracking request in
        // onAnimationEnd.
        animationView.playAnimation();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Processing state: fetch tracking. Processed state with a sheet open: remember the end.
        // Otherwise: leave for the tracking screen.
        if (orderState == ORDER_PROCESSING_STATE) {
            presenter.getOrderTrackingStatus(mOrderId);
        } else if (isOnOtherScreen) {
            isAnimationCompleted = true;
        } else {
            openOrderTrackingScreen();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private void updateOrderMode(int mode) {
        orderState = mode;
    }

    @Override
    public void onOrderTrackingStatusSuccess(OrderTrackingStatusResponse orderTrackingStatusResponse) {
        mOrderTrackingDetails = orderTrackingStatusResponse;
        updateOrderMode(ORDER_PROCESSED_STATE);
        // Swaps in the second animation; its end reaches onAnimationEnd in the processed state,
        // which leads to navigation.
        animationView.setAnimation(R.raw.order_sent_to_restaurant);
        animationView.playAnimation();
        // Cancelling is hidden once the order has been sent to the restaurant.
        cancelTv.setVisibility(View.GONE);
        titleTv.setText(R.string.order_sent_to_restaurant);
        descriptionTv.setText("");
    }


    @Override
    public void onOrderTrackingStatusFailure(String errorMessage) {
        updateOrderMode(ORDER_PROCESSED_STATE);
        // Calls the end handler directly with null, which it never reads, so a tracking failure
        // still leads to the tracking screen or defers until a sheet closes.
        onAnimationEnd(null);
    }

    @Override
    public void onOrderConfirmStatusFailure(String errorMessage) {

    }

    private void openOrderTrackingScreen() {
        Intent intent = new Intent(this, OrderTrackingV2Activity.class);
        intent.putExtra("order_number", mOrderId);
        intent.putExtra("flag", true);
        intent.putExtra("FROM_ORDER_PROCESSING", true);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so returning from tracking does not
        // land here.
        finish();
    }

    @Override
    public void onBottomSheetDismiss() {
        // If the animation already ended while the sheet was open, the deferred navigation runs
        // now; otherwise the flag is cleared so a later animation end navigates directly.
        if (isAnimationCompleted) {
            openOrderTrackingScreen();
        } else {
            isOnOtherScreen = false;
        }
    }

    @Override
    public void onCancelOrderClick() {
        // The order was paused before the sheet opened; the outcome comes back through
        // onOrderCancelSuccess or onOrderCancelFailure.
        presenter.cancelOrder(mOrderId);
    }

    @Override
    public void onNoCancelOrderClick() {
        isOnOtherScreen = false;
        // The animation resumes only once onOrderResumeSuccess or onOrderResumeFailure is called.
        presenter.resumeOrder(mOrderId);
    }

    @Override
    public void onCancelSheetDismissed() {
        // Closing the sheet without a choice also resumes the order. The overlay flag is cleared
        // here, running any deferred navigation.
        presenter.resumeOrder(mOrderId);
        onBottomSheetDismiss();
    }

    @Override
    public void onOrderPauseSuccess(OrderPauseResponse orderPauseResponse) {
        CancelOrderConfirmationBottomSheetFragment cancelOrderConfirmationBottomSheetFragment =
                CancelOrderConfirmationBottomSheetFragment.newInstance();
        if (!cancelOrderConfirmationBottomSheetFragment.isAdded() && !isDestroyed() && !isFinishing()) {
            // The callback is set before showing, so the sheet's choices reach onCancelOrderClick,
            // onNoCancelOrderClick and onCancelSheetDismissed.
            cancelOrderConfirmationBottomSheetFragment.setCallBack(this);
            cancelOrderConfirmationBottomSheetFragment.show(getSupportFragmentManager(),
                    cancelOrderConfirmationBottomSheetFragment.getClass().getSimpleName());
        }
        isOnOtherScreen = true;
    }

    @Override
    public void onOrderPauseStatusFailure(String errorMessage) {
        // The order was not paused, so the animation paused in onCancelTvClicked is resumed.
        showErrorDialog(errorMessage);
        animationView.resumeAnimation();
    }

    @Override
    public void onOrderCancelSuccess(OrderCancelResponse orderCancelResponse) {
        Intent intent = new Intent(this, CancelReasonsActivity.class);
        intent.putExtra(CancelReasonsActivity.EXTRA_ORDER_ID, mOrderId);
        intent.putExtra(CancelReasonsActivity.EXTRA_ORDER_NUMBER, orderNumber);
        // The rejection reasons from the response are passed as a string list so the next screen
        // can offer them.
        intent.putStringArrayListExtra(CancelReasonsActivity.EXTRA_CANCEL_REASONS, orderCancelResponse.getRejectionReasons());
        startActivity(intent);
        finish();
    }

    @Override
    public void onOrderCancelFailure(String errorMessage) {
        showErrorDialog(errorMessage);
        // Clears the overlay flag and asks to resume the order; the animation restarts from the
        // resume callbacks.
        isOnOtherScreen = false;
        presenter.resumeOrder(mOrderId);
    }

    @Override
    public void onFeedbackScreenDismiss() {
        finish();
    }

    @Override
    public void onOrderResumeSuccess(OrderResumeResponse orderResumeResponse) {
        // Guards the view reference, since the resume result can arrive after the first order
        // request.
        if (animationView != null) {
            animationView.resumeAnimation();
        }
    }

    @Override
    public void onOrderResumeFailure(String errorMessage) {
        showErrorDialog(errorMessage);
        // The animation is resumed even when the order resume fails, so the screen can still reach
        // the tracking step.
        animationView.resumeAnimation();
    }
}
