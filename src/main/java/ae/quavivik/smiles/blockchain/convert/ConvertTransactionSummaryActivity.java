/*
 * Shows the outcome of a points conversion. onCreate inflates the layout, binds views and calls
 * initUI. initUI reads up to four intent extras and, when a transaction is present, lets
 * checkTransactionStatus choose the icon, colours, visibility and point texts from the status
 * string. Back, OK and retry all go through the dispatcher to the registered callback, which sets
 * RESULT_OK and finishes. View details forwards this screen's extras to ConversionDetailsActivity
 * and closes this screen.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.conversionhistory.ConversionDetailsActivity;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryItem;
import ae.quavivik.smiles.util.Util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ConvertTransactionSummaryActivity extends BaseActivity {
    /**
     * Intent extra names read in initUI. A starting intent must use the same strings.
     */
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private static final String KEY_MESSAGE_DETAILS = "KEY_MESSAGE_DETAILS";
    private static final String KEY_TRANSACTION = "KEY_TRANSACTION";
    private static final String KEY_POINTS_LEFT = "KEY_POINTS_LEFT";

    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @BindView(R.id.retry_button)
    AppCompatButton retryButton;
    @BindView(R.id.mesage_text_view)
    TextView messageTextView;
    @BindView(R.id.message_details_textView)
    TextView messageDetailsTextView;
    @BindView(R.id.points_gained_text_view)
    TextView pointsGainedTextView;
    @BindView(R.id.points_gained_details_text_view)
    TextView pointsGainedDetailsTextView;
    @BindView(R.id.viewDetails)
    TextView viewDetails;
    @BindView(R.id.converted_from_header)
    TextView convertFromHeader;
    @BindView(R.id.partner_points_text_view)
    TextView partnerPointsTextView;
    @BindView(R.id.points_left_text_view)
    TextView pointsLeftTextView;
    @BindView(R.id.points_text_view)
    TextView pointsTextView;

    private String message;
    private String messageDetails;
    private ConversionHistoryItem transaction;
    /**
     * Holds -1 when the starting intent has no KEY_POINTS_LEFT extra.
     */
    private long pointsLeft;

    /**
     * Enabled from construction, so every back press runs this instead of the default finish.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            dispatchBackPressed(ConvertTransactionSummaryActivity.this);
        }
    };

    private void checkTransactionStatus() {
        // The match is exact and case sensitive. "successful" and "pending" are lower case,
        // "FAILED" is upper case. Any other value, such as "failed", matches no case and leaves
        // the layout as inflated. A null status throws NullPointerException, as a switch on a null
        // String does.
        switch (transaction.getStatus()) {
            case "successful":
                resultIcon.setBackgroundResource(R.drawable.success_image);
                messageTextView.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
                viewDetails.setVisibility(View.VISIBLE);
                convertFromHeader.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                pointsGainedTextView.setText(Util.removeNonNumericCharacters(transaction.getPointsConverted()));
                pointsGainedDetailsTextView.setText(transaction.getTargetLoyaltyProgram() + " " + transaction.getTargetUnitType());
                partnerPointsTextView.setText(transaction.getSourceLoyaltyProgram() + " " + transaction.getSourceUnitType());
                pointsTextView.setText(transaction.getPointsSource() + " " + transaction.getSourceUnitType());
                // The unit and pointsLeft are format arguments to unitsLeft. With the extra
                // missing, -1 is what gets formatted.
                pointsLeftTextView.setText(getString(R.string.unitsLeft, transaction.getSourceUnitType(), pointsLeft));
                break;
            // Fills the same point texts as "successful", but with a different icon and message
            // colour.
            case "pending":
                resultIcon.setBackgroundResource(R.drawable.exceeded_icon);
                viewDetails.setVisibility(View.VISIBLE);
                convertFromHeader.setVisibility(View.VISIBLE);
                messageTextView.setTextColor(ContextCompat.getColor(this, R.color.darkGrey));
                pointsGainedTextView.setText(Util.removeNonNumericCharacters(transaction.getPointsConverted()));
                pointsGainedDetailsTextView.setText(transaction.getTargetLoyaltyProgram() + " " + transaction.getTargetUnitType());
                partnerPointsTextView.setText(transaction.getSourceLoyaltyProgram() + " " + transaction.getSourceUnitType());
                pointsTextView.setText(transaction.getPointsSource() + " " + transaction.getSourceUnitType());
                pointsLeftTextView.setText(getString(R.string.unitsLeft, transaction.getSourceUnitType(), pointsLeft));
                retryButton.setVisibility(View.GONE);
                break;
            // Hides the details link and header and fills no point texts, so those views keep
            // their layout content.
            case "FAILED":
                resultIcon.setBackgroundResource(R.drawable.error_item);
                viewDetails.setVisibility(View.GONE);
                convertFromHeader.setVisibility(View.GONE);
                messageTextView.setTextColor(ContextCompat.getColor(this, R.color.rouge));
                retryButton.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.ok_button)
    void onOkButtonClick() {
        // Goes through the dispatcher so the tap reaches the registered callback, which sets
        // RESULT_OK and finishes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @OnClick(R.id.viewDetails)
    void onViewDetailsClick() {
        Intent intent = new Intent(this, ConversionDetailsActivity.class);
        // Copies every extra this screen received, including KEY_TRANSACTION, unchanged into the
        // details intent.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        // Finishing here leaves the summary off the back stack, so backing out of the details
        // screen does not return to it.
        finish();
    }

    @OnClick(R.id.retry_button)
    void onRetryButtonClick() {
        // Acts exactly like OK. Every status branch above hides this button.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.summary);
        hideBackButton();

        // Each extra is optional. A missing string or transaction is null and is skipped below.
        message = getIntent().getStringExtra(KEY_MESSAGE);
        messageDetails = getIntent().getStringExtra(KEY_MESSAGE_DETAILS);
        transaction = getIntent().getParcelableExtra(KEY_TRANSACTION);
        pointsLeft = getIntent().getLongExtra(KEY_POINTS_LEFT, -1);

        if (message != null)
            messageTextView.setText(message);

        if (messageDetails != null)
            messageDetailsTextView.setText(messageDetails);

        // Guards checkTransactionStatus, which dereferences transaction without a check.
        if (transaction != null) {
            checkTransactionStatus();
        }
    }

    private void onBackButtonPressed() {
        // Each exit path (back, OK, retry) reports RESULT_OK, whatever the transaction status.
        setResult(RESULT_OK);
        finish();
    }

    // Lets the back-press callback reach the private handler.
    static void dispatchBackPressed(ConvertTransactionSummaryActivity activity) {
        activity.onBackButtonPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion_transaction_summary);

        // Must come before initUI, because initUI writes to the bound views.
        ButterKnife.bind(this);
        initUI();
        // Registered with this activity as lifecycle owner. The callback is active only while the
        // activity is started, and it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }
}
