/*
 * Shows the success screen that ends a membership removal, with a headline and details taken from
 * the launching intent. The OK button goes through the back-press dispatcher to the same callback
 * as system back. So either way the activity sets RESULT_OK and finishes.
 */
package ae.quavivik.smiles.blockchain.removemembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RemoveMembershipSummaryActivity extends BaseActivity {

    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @BindView(R.id.paymentResult)
    TextView paymentResult;
    @BindView(R.id.summaryMessage)
    TextView summaryMessage;

    /**
     * The callback is enabled from creation and registered with this activity as its lifecycle
     * owner, so every back press while the activity is alive lands here instead of the default
     * handling.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            RemoveMembershipSummaryActivity.this.onBackButtonPressed();
        }
    };

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.summary);
        hideBackButton();
        resultIcon.setBackgroundResource(R.drawable.success_image);
        paymentResult.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));

        // Either extra may be absent. A missing one leaves whatever text the layout already holds.
        final String message = getIntent().getStringExtra("KEY_MESSAGE");
        final String displayMessage = getIntent().getStringExtra("KEY_MESSAGE_DETAILS");
        if (message != null) {
            paymentResult.setText(message);
        }
        if (displayMessage != null) {
            summaryMessage.setText(displayMessage);
        }
    }

    @OnClick(R.id.ok_button)
    void onOkButtonClick() {
        // Routing through the dispatcher keeps OK and back on one exit path that always reports
        // RESULT_OK.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onBackButtonPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_membership_summary);
        // Binding must follow setContentView and come before initUI, which writes to the bound
        // views.
        ButterKnife.bind(this);
        initUI();
        getOnBackPressedDispatcher().addCallback(this, this.onBackPressedCallback);
    }
}
