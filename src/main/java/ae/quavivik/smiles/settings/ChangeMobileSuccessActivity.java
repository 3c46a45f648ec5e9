/*
 * Confirmation screen for a number change. It reads the new number from the NEW_MOBILE_NUMBER
 * extra and shows a fixed success icon and title with the back button hidden. It closes when Done
 * is pressed.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ChangeMobileSuccessActivity extends BaseActivity {
    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @BindView(R.id.paymentResult)
    TextView paymentResult;
    @BindView(R.id.summaryMessage)
    TextView summaryMessage;
    private String newMobileNumberS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_success);
        ButterKnife.bind(this);
        // Without the extra the field stays null, and the summary keeps the text from its layout.
        if (getIntent() != null) {
            newMobileNumberS = getIntent().getStringExtra("NEW_MOBILE_NUMBER");
        }
        initUI();
    }

    private void initUI() {
        initToolBar();
        hideBackButton();
        setToolBarTitle(R.string.successful);

        resultIcon.setBackgroundResource(R.drawable.success_image);
        paymentResult.setText(R.string.successfully_updated);

        // The summary text is set only when a non-empty number arrived.
        if (newMobileNumberS != null && !newMobileNumberS.isEmpty())
            summaryMessage.setText(String.format(getString(R.string.mobile_number_successfully_updated_message), ""));
    }

    @OnClick(R.id.done_button)
    void onDoneButtonClick() {
        // Done only finishes the screen and sets no result.
        finish();
    }

}
