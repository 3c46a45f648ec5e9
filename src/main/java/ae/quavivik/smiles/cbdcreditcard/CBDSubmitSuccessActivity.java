/*
 * Shows a confirmation screen whose title and subtitle come from intent extras, then returns to
 * the caller. Both exits, the system back action and the done button, go through the back-pressed
 * dispatcher to onBackButtonPressed. That method sets RESULT_OK with the UserCBDDetailsResponse
 * received under "CBD_DETAILS_KEY" and finishes.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CBDSubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.sub_title)
    TextView subTitle;

    /**
     * Read from the launching intent and handed back unchanged in the result; it is null if the
     * extra was absent.
     */
    private UserCBDDetailsResponse userCBDDetailsResponse;

    /**
     * handles back presses through the on back pressed dispatcher
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    /**
     * initialize the views
     */
    private void initUI() {
        if (getIntent() != null) {
            // A missing extra leaves the layout's default text in place.
            String titleString = getIntent().getStringExtra("TITLE_KEY");
            if (titleString != null)
                title.setText(titleString);

            String subTitleString = getIntent().getStringExtra("SUB_TITLE_KEY");
            if (subTitleString != null)
                subTitle.setText(subTitleString);
        }
    }

    /**
     * handles back button press events
     */
    private void onBackButtonPressed() {
        Intent intent = new Intent();
        intent.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbd_submit_success);
        ButterKnife.bind(this);

        userCBDDetailsResponse = getIntent().getParcelableExtra("CBD_DETAILS_KEY");

        initUI();

        // Passing this activity as owner ties the callback to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @OnClick
    void onDoneClick() {
        // Routing through the dispatcher reaches the callback above, so the done button and back
        // produce the same result.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
