/*
 * Shows the result of a points redemption and lets the user leave, passing a success result back.
 * onCreate reads the points total, purchase response and success flag from the launching Intent,
 * injects the presenter, binds the views and then builds the screen. The success flag is read once
 * and drives everything after that: the redeemed-points row, the message, the colours and icon,
 * and whether RESULT_OK is returned. On failure, tapping the message asks the presenter for live
 * chat details, and the presenter answers through onLiveChatDetailsSuccess or
 * onLiveChatDetailsFailure.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.billpayment.adapters.AmountPaidAdapter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.AmountPaid;
import ae.quavivik.smiles.core.models.gamification.purchasetickets.PurchaseTicketsResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity;
import ae.quavivik.smiles.playwin.di.component.DaggerPointsSummaryComponent;
import ae.quavivik.smiles.playwin.di.module.PointsSummaryMvpModule;
import ae.quavivik.smiles.playwin.mvp.PointsSummaryContract;
import ae.quavivik.smiles.playwin.mvp.PointsSummaryPresenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class PointsSummaryActivity extends BaseActivity implements PointsSummaryContract.View {

    @BindView(R.id.summaryMessage)
    TextView summaryMessage;
    @BindView(R.id.paymentResult)
    TextView paymentResult;
    @BindView(R.id.check_now_button)
    Button checkNowButton;
    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @Inject
    PointsSummaryPresenter pointsSummaryPresenter;
    @BindView(R.id.totalAmountRecycler)
    RecyclerView totalAmountRecycler;
    @BindView(R.id.totalAmountPaidLayout)
    LinearLayout totalAmountPaidLayout;
    @BindView(R.id.transactionNumber)
    TextView transactionNumber;
    /**
     * Read from the PAYMENT_SUCCESS extra and false when it is missing, so a bare launch is
     * treated as a failed redemption.
     */
    private boolean successFlag;
    /**
     * Raw string from the extras, shown unformatted as the points left when the redemption failed;
     * it stays null when there are no extras.
     */
    private String totalPoints;

    /**
     * When this is null, fillPointsRedeemed adds no row and leaves the transaction number unset.
     */
    private PurchaseTicketsResponse purchaseTicketsResponse;

    /**
     * Enabled from creation, so the system back action always goes through onBackButtonPressed and
     * the result code is set before finishing.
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
        setContentView(R.layout.activity_points_summary);

        // Extras are read before initUI runs, because fillPointsRedeemed and showResultMessage
        // depend on these fields.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null)
                totalPoints = getIntent().getExtras().getString("TOTAL_POINT");
            purchaseTicketsResponse = getIntent().getParcelableExtra("PURCHASE_TICKETS_OUTPUT");
            successFlag = getIntent().getBooleanExtra("PAYMENT_SUCCESS", false);
        }

        // The presenter is injected before any click can reach it; the module receives this
        // activity as its view.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerPointsSummaryComponent.builder()
                .pointsSummaryMvpModule(new PointsSummaryMvpModule(this))
                .appComponent(appComponent)
                .build().injectPointsSummaryActivity(this);

        // Binding must come before initUI, which uses the bound views straight away.
        ButterKnife.bind(this);

        initUI();

        getOnBackPressedDispatcher().addCallback(this,onBackPressedCallback);
    }

    /**
     * Builds a one-row list for the adapter. On success it shows the formatted points left and
     * redeemed points from the response. On failure it shows totalPoints as the points left and
     * "0" redeemed. For example, success with 500 redeemed gives the sub_points string filled with
     * formatNumber(500). A success with 0 redeemed still shows "0".
     */
    private void fillPointsRedeemed() {
        if (purchaseTicketsResponse != null) {
            // A null or empty transaction id leaves the transaction field with its layout text.
            if (purchaseTicketsResponse.getTransactionId() != null && !purchaseTicketsResponse.getTransactionId().isEmpty()) {
                transactionNumber.setText(String.format(getString(R.string.transactionNumber), purchaseTicketsResponse.getTransactionId()));
            }
            ArrayList<AmountPaid> amountPaidList = new ArrayList<>();

            AmountPaid amountPaid = new AmountPaid();
            amountPaid.setTitle(getString(R.string.redeemed_points));
            amountPaid.setSubTitle(successFlag ? String.format(getString(R.string.pointsLeft), ValidationHelper.formatNumber(purchaseTicketsResponse.getPointsLeft())) : String.format(getString(R.string.pointsLeft), totalPoints));
            amountPaid.setValue(successFlag && purchaseTicketsResponse.getRedeemedPoints() != 0 ? String.format(getString(R.string.sub_points), ValidationHelper.formatNumber((purchaseTicketsResponse.getRedeemedPoints()))) : "0");
            amountPaid.setUnit(getString(R.string.points));
            amountPaid.setIcon(R.drawable.rewards);
            amountPaidList.add(amountPaid);

            AmountPaidAdapter amountPaidAdapter = new AmountPaidAdapter(amountPaidList, this);
            totalAmountRecycler.setAdapter(amountPaidAdapter);
        }
    }

    // Init UI.
    private void initUI() {

        initToolBar();
        setToolBarTitle(R.string.summary_points);
        // The toolbar back arrow is hidden, but the system back action still ends the screen
        // through onBackPressedCallback.
        hideBackButton();

        totalAmountRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagerMobile = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        totalAmountRecycler.setLayoutManager(linearLayoutManagerMobile);
        totalAmountPaidLayout.setVisibility(View.VISIBLE);

        totalAmountRecycler.setVisibility(View.VISIBLE);
        fillPointsRedeemed();

        showResultMessage();

    }

    /**
     * RESULT_OK is set only on success; otherwise the activity finishes without setting a result,
     * which the caller receives as RESULT_CANCELED.
     */
    private void onBackButtonPressed() {
        if (successFlag)
            setResult(RESULT_OK);
        finish();
    }

    /**
     * Behaves the same as back. On failure the button is labelled retry, but it only finishes
     * without RESULT_OK, so any retry is left to the caller.
     */
    @OnClick(R.id.check_now_button)
    void onCheckNowButtonClick() {
        if (successFlag)
            setResult(RESULT_OK);
        finish();
    }

    // show the redeeming result true/false
    private void showResultMessage() {
        if (successFlag) {
            summaryMessage.setText(getString(R.string.points_redeem_summary));
            checkNowButton.setText(getString(R.string.check_now));
            paymentResult.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
            paymentResult.setText(R.string.redemption_successful);
            resultIcon.setBackgroundResource(R.drawable.success_image);

        } else {
            // Create the spannable intermediate
            final Spannable spannable = new SpannableStringBuilder(getString(R.string.faild_summary_msg));
            // The HTML is parsed and then turned back into a String, which drops its spans: the
            // message shows as plain text, and the whole view is the click target, not a link
            // inside it.
            final Spanned result = HtmlCompat.fromHtml(spannable.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT);
            summaryMessage.setText(result.toString());

            // This listener is set only on failure, so on success tapping the message does
            // nothing.
            summaryMessage.setOnClickListener(v -> pointsSummaryPresenter.getLiveChatDetails());
            checkNowButton.setText(getString(R.string.retry));
            paymentResult.setTextColor(ContextCompat.getColor(this, R.color.pinkyRed));
            paymentResult.setText(R.string.redemption_failed);
            resultIcon.setBackgroundResource(R.drawable.error_item);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null check covers an activity destroyed before injection finished.
        if (pointsSummaryPresenter != null) pointsSummaryPresenter.dispose();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    /**
     * A non-empty chatbot URL opens the web chat screen, which is passed the whole response as an
     * extra; a null or empty URL falls back to the native chat screen.
     */
    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse liveChatResponse) {
        if (liveChatResponse.getChatbotUrl() != null && !liveChatResponse.getChatbotUrl().isEmpty()) {
            Intent intent = new Intent(this, LiveChatWebViewActivity.class);
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", liveChatResponse);
            startActivity(intent);
        } else {
            openLiveChatActivity();
        }
    }

    private void openLiveChatActivity() {
        startActivity(new Intent(this, LiveChatActivity.class));
    }

    /**
     * A failed details request still opens the native chat screen, so tapping the message always
     * leads to some chat.
     */
    @Override
    public void onLiveChatDetailsFailure(String errorMessage) {
        openLiveChatActivity();
    }

}
