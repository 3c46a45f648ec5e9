/*
 * Shows the tracking status of one order with a looping animation, order details and up to six
 * items, and can block the back button behind a countdown. onCreate binds the views, injects the
 * presenter in initUI, asks the presenter for the status by order id, then registers the back
 * callback. The presenter answers through the success or failure callback. Success stores the
 * details and items, may start the timer, and fills the views. When the timer ends, the activity
 * opens the order tracking screen and finishes itself.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderDetails;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.mamba.ordertracking.di.component.DaggerDeliveryToPickUpComponent;
import ae.quavivik.smiles.mamba.ordertracking.di.module.DeliveryToPickMvpModule;
import ae.quavivik.smiles.mamba.ordertracking.mvp.DeliveryToPickUpContract$View;
import ae.quavivik.smiles.mamba.ordertracking.mvp.DeliveryToPickUpPresenter;
import ae.quavivik.smiles.mamba.payment.adapters.OrderProcessingItemsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public class DeliveryToPickupActivity extends BaseActivity implements DeliveryToPickUpContract$View {
    /**
     * Null until initUI runs the component's injector, so nothing earlier in onCreate may use it.
     */
    DeliveryToPickUpPresenter presenter;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.moreItemsTv)
    AppCompatTextView titleTv, descriptionTv, orderFromTv, workTv, cancelTv, moreItemsTv;
    @BindView(R.id.orderItemsRv)
    RecyclerView orderItemsRv;

    OrderProcessingItemsAdapter orderProcessingItemsAdapter;
    private OrderDetails mOrderDetails;
    private ArrayList<OrderItemDetails> itemDetails;
    private String orderId;

    /**
     * Cleared once a positive timeout arrives and never set back to true, so back stays blocked
     * until the timer finishes the activity.
     */
    boolean shouldAllowBack = true;

    private CountDownTimer countDownTimer = null;
    /**
     * Registered as enabled, so it intercepts every back press and defers to onBackButtonPressed,
     * which decides whether to finish.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void logOut() {

    }

    @Override
    public String getGenericErrorMessage() {
        return null;
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound animation view, and before any
     * presenter call because it is what injects presenter.
     */
    private void initUI() {
        setSupportActionBar(toolbar);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        DaggerDeliveryToPickUpComponent.builder()
                .deliveryToPickMvpModule(new DeliveryToPickMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectOrderTrackingActivity(this);

        presenter.setPersonalizationSource(personalizationSource);

        animationView.setAnimation(R.raw.delivery_to_pick_up);
    }

    /**
     * Dereferences mOrderDetails, so it may run only after a successful status response. workTv
     * shows the delivery address for delivery orders and the restaurant address otherwise.
     */
    private void loadDataToViews() {
        titleTv.setText(mOrderDetails.getTitle());
        orderFromTv.setText(getString(R.string.order_from_x, mOrderDetails.getRestaurantName()));
        if (mOrderDetails.isDeliveryType()) {
            workTv.setText(mOrderDetails.getDeliveryAdrress());
        } else {
            workTv.setText(mOrderDetails.getRestaurantAddress());
        }

        descriptionTv.setText(mOrderDetails.getOrderActualDescription());

        LinearLayoutManager navigationLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        orderItemsRv.setLayoutManager(navigationLayoutManager);

        // At most six items are listed. With 7 or more, the first six go to the adapter and the
        // label counts the rest; for example, 10 items give a list of six and a count of 4. With 6
        // or fewer, all items are shown and the label is hidden. If itemDetails is null, no
        // adapter is built and the recycler gets the field's current value, which is null on the
        // first load.
        if (itemDetails != null) {
            if (itemDetails.size() < 7) {
                orderProcessingItemsAdapter = new OrderProcessingItemsAdapter(this, itemDetails);
                moreItemsTv.setVisibility(View.GONE);
            } else {
                moreItemsTv.setVisibility(View.VISIBLE);
                moreItemsTv.setText(getString(R.string.plus_x_items, itemDetails.size() - 6));
                orderProcessingItemsAdapter = new OrderProcessingItemsAdapter(this, itemDetails.subList(0, 6));
            }
        }

        orderItemsRv.setAdapter(orderProcessingItemsAdapter);

        animationView.playAnimation();
        animationView.loop(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_to_pickup);
        ButterKnife.bind(this);

        orderId = getIntent().getStringExtra("extra_order_id");

        initUI();
        presenter.getOrderTrackingStatus(orderId);

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public void onOrderTrackingStatusFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onOrderTrackingStatusSuccess(OrderTrackingStatusResponse response) {
        mOrderDetails = response.getOrderDetails();
        itemDetails = response.getOrderItems();

        // The timeout goes to CountDownTimer as milliseconds; a zero or negative value starts no
        // timer and leaves back enabled.
        if (mOrderDetails.getOrderTimeOutValue() > 0) {
            shouldAllowBack = false;
            startTimer(mOrderDetails.getOrderTimeOutValue());
        }

        loadDataToViews();
    }

    private void onBackButtonPressed() {
        if (shouldAllowBack)
            finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from opening the tracking screen after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void startTimer(long timeOut) {
        // Counts down in one-second ticks that do nothing, so only onFinish matters. It passes the
        // same order id as order_number with flag true, then finishes so the user cannot return
        // here.
        countDownTimer = new CountDownTimer(timeOut, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent goToOrderTrackingPage = new Intent(DeliveryToPickupActivity.this, OrderTrackingV2Activity.class);
                goToOrderTrackingPage.putExtra("order_number", orderId);
                goToOrderTrackingPage.putExtra("flag", true);
                startActivity(goToOrderTrackingPage);
                finish();
            }
        }.start();
    }
}
