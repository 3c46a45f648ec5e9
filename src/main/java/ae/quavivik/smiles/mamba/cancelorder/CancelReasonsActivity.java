/*
 * Shows the cancellation reasons passed in the launching Intent as selectable chips, lets the user
 * pick one, and hands the choice to the presenter to cancel the order. The reason list, order id
 * and order number are read once in initUI. The adapter reports a pick through
 * cancelOrderInterface, which stores it and shows the continue button. The presenter calls back
 * into the view methods: live chat results choose between a native and a web chat screen, and a
 * successful cancel shows a feedback bottom sheet whose dismissal returns to the food order home
 * screen.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.interfaces.CancelOrderReasonInterface;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity;
import ae.quavivik.smiles.mamba.cancelorder.adapter.CancelReasonsAdapter;
import ae.quavivik.smiles.mamba.cancelorder.di.component.DaggerCancelReasonComponent;
import ae.quavivik.smiles.mamba.cancelorder.di.module.CancelReasonMvpModule;
import ae.quavivik.smiles.mamba.cancelorder.mvp.CancelReasonContract$View;
import ae.quavivik.smiles.mamba.cancelorder.mvp.CancelReasonPresenter;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class CancelReasonsActivity extends BaseActivity implements CancelReasonContract$View {
    @Inject
    CancelReasonPresenter cancelReasonPresenter;

    @BindView(R.id.reasonRv)
    RecyclerView reasonRv;
    @BindView(R.id.continue_button)
    AppCompatButton continueButton;

    /**
     * Null until the adapter reports a pick through cancelOrderInterface; onDoneClicked sends
     * whatever value it holds at that moment.
     */
    private String selectedReason;

    private final int timerDuration = 2000;
    private final CountDownTimer countDownTimer = null;

    private ArrayList<String> cancelReasons;
    private String orderId;
    /**
     * Intent extra keys a caller must use to supply the reason list, order id and order number
     * that initUI reads.
     */
    public static String EXTRA_CANCEL_REASONS = "extra_cancel_reasons";
    public static String EXTRA_ORDER_ID = "extra_order_id";
    public static String EXTRA_ORDER_NUMBER = "extra_order_num";

    private String orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_cancel_reason);

        ButterKnife.bind(this);

        // Injection has to finish before the presenter is used just below, and views are bound
        // before it because initUI configures reasonRv.
        DaggerCancelReasonComponent.builder()
                .cancelReasonMvpModule(new CancelReasonMvpModule(this))
                .appComponent(AppControlKt.appControl(this).getAppComponent())
                .build()
                .inject(this);

        cancelReasonPresenter.setPersonalizationSource(personalizationSource);
        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
    }

    private void initUI() {
        // Each extra is null when the caller did not supply it; these values go unchecked into the
        // adapter and later into the presenter calls.
        cancelReasons = getIntent().getStringArrayListExtra(EXTRA_CANCEL_REASONS);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        orderNumber = getIntent().getStringExtra(EXTRA_ORDER_NUMBER);
        setAdapterManager();
        setData();
    }

    private void openLiveChatActivity() {
        Intent liveChatIntent = new Intent(CancelReasonsActivity.this, LiveChatActivity.class);
        startActivity(liveChatIntent);
    }

    private void setAdapterManager() {
        // FlexboxLayoutManager wraps the reason chips onto a new row when a row fills, and
        // DynamicMarginDecoration spaces them using the x_6 dimension.
        reasonRv.setHasFixedSize(true);
        reasonRv.addItemDecoration(new DynamicMarginDecoration(CancelReasonsActivity.this, R.dimen.x_6));
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        reasonRv.setLayoutManager(layoutManager);
    }

    private void setData() {
        // The adapter receives cancelOrderInterface so it can report the chosen reason back
        // through onReasonSelected.
        CancelReasonsAdapter adapter = new CancelReasonsAdapter(this, cancelOrderInterface, cancelReasons);
        reasonRv.setAdapter(adapter);
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.getSupportTv)
    void onGetSupportClicked() {
        cancelReasonPresenter.getLiveChatDetails(orderId, orderNumber);
    }

    @OnClick(R.id.continue_button)
    void onDoneClicked() {
        cancelReasonPresenter.cancelOrder(orderId, selectedReason);
    }

    @Override
    public void loadSwipeRefresh() {

    }

    @Override
    public void cancelSwipeRefresh() {

    }

    @Override
    public void disableSwipeRefresh() {

    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    /**
     * Each call replaces the stored reason and makes the continue button visible, so repeated
     * picks just overwrite selectedReason.
     */
    CancelOrderReasonInterface cancelOrderInterface = new CancelOrderReasonInterface() {
        @Override
        public void onReasonSelected(String reason) {
            selectedReason = reason;
            continueButton.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse response, String type) {
        // A null or empty chatbot URL falls back to the native chat screen. Otherwise the web chat
        // screen gets the whole response and the chat type as extras, which requires
        // LiveChatResponse to be Parcelable or Serializable for putExtra to accept it.
        if (response.getChatbotUrl() == null || response.getChatbotUrl().isEmpty()) {
            openLiveChatActivity();
        } else {
            Intent webLiveChatIntent = new Intent(CancelReasonsActivity.this,
                    LiveChatWebViewActivity.class);
            webLiveChatIntent.putExtra("LIVE_CHAT_OUTPUT_KEY", response);
            webLiveChatIntent.putExtra("LIVE_CHAT_TYPE", type);
            startActivity(webLiveChatIntent);
        }
    }

    @Override
    public void onLiveChatDetailsFailure(String error) {
        // A failed lookup still opens the native chat screen, so the support link leads to a chat
        // either way.
        openLiveChatActivity();
    }

    @Override
    public void onOrderCancelSuccess(OrderCancelResponse response) {
        CancelOrderFeedbackBottomSheetFragment fragment =
                CancelOrderFeedbackBottomSheetFragment.newInstance(response.getTitle(), response.getDescription());

        // The fragment is brand new, so isAdded is false here; the real guard stops a dialog from
        // being shown on an activity that is finishing or already destroyed.
        if (!fragment.isAdded() && !isDestroyed() && !isFinishing()) {
            fragment.setListener(this::onFeedbackScreenDismiss);
            fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
        }
    }

    public void onFeedbackScreenDismiss() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if a home screen is already in the task, every activity
        // above it, this one included, is closed.
        Intent foodOrderHomeActivity = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getFoodOrderHomeActivity(CancelReasonsActivity.this);
        foodOrderHomeActivity.putExtra("categoryId", 17);
        foodOrderHomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(foodOrderHomeActivity);
    }

    @Override
    public void onOrderCancelFailure(String error) {
        // The presenter hides the progress dialog before every failure.
        showErrorDialog(error);
    }

    @Override
    public void logOut() {

    }
}
