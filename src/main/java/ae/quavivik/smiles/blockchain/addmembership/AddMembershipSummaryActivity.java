/*
 * Shows the success screen after a membership is added and lets the user go back or move on to
 * point conversion. onCreate injects the presenter, binds the views, reads the chosen and source
 * programs from the launching intent and fills in the headline and detail text. The convert button
 * opens ConvertActivity at once if a source program came in the intent. Otherwise it first asks
 * the presenter for the program list, and the success callback picks the source program before
 * opening conversion. Back, the manage button and the step after conversion starts all go through
 * the back dispatcher, so each of these exits finishes with RESULT_OK.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.addmembership.component.DaggerAddMembershipSummaryComponent;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipSummaryMvpModule;
import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListContract$View;
import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListPresenter;
import ae.quavivik.smiles.blockchain.convert.ConvertActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.di.component.AppComponent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class AddMembershipSummaryActivity extends BaseActivity implements LoyaltyProgramsListContract$View {
    @Inject
    LoyaltyProgramsListPresenter addMembershipSummaryPresenter;

    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @BindView(R.id.paymentResult)
    TextView paymentResult;
    @BindView(R.id.summaryMessage)
    TextView summaryMessage;

    private String otpHash;
    /**
     * Both are set from the intent in onCreate. sourceProgram may be filled in later by
     * onGetLoyaltyProgramsListSuccess, and both are passed on to ConvertActivity.
     */
    private LoyaltyProgram loyaltyProgram, sourceProgram;

    /**
     * The callback is enabled from the start, so once it is registered in onCreate it takes every
     * back press and turns it into a RESULT_OK finish.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    /**
     * Returns the first linked partner whose source code equals its own target code, ignoring
     * case, or null if the list is empty or nothing matches. For example, source "ab" with target
     * "AB" matches, while "ab" with "cd" is skipped. Each entry's source code must be non-null.
     */
    private LoyaltyProgram getSourceLoyaltyProgram(List<LoyaltyProgram> linkedPartners) {
        LoyaltyProgram sourceLoyaltyProgram = null;
        for (LoyaltyProgram loyaltyProgram : linkedPartners) {
            if (loyaltyProgram.getSourceLoyaltyProgramCode().equalsIgnoreCase(loyaltyProgram.getTargetLoyaltyProgramCode())) {
                sourceLoyaltyProgram = loyaltyProgram;
                break;
            }
        }
        return sourceLoyaltyProgram;
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.summary);
        hideBackButton();
        // The icon and headline colour are fixed to the success state; only the texts come from
        // the intent.
        resultIcon.setBackgroundResource(R.drawable.success_image);
        paymentResult.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
        String paymentResultText = getIntent().getStringExtra("KEY_MESSAGE");
        String summaryMessageText = getIntent().getStringExtra("KEY_MESSAGE_DETAILS");

        // A missing extra leaves the text the layout already shows.
        if (paymentResultText != null) {
            paymentResult.setText(paymentResultText);
        }

        if (summaryMessageText != null) {
            summaryMessage.setText(summaryMessageText);
        }
    }

    private void onBackButtonPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void openConvertActivity() {
        Intent intent = new Intent(this, ConvertActivity.class);
        // sourceProgram is null here if no linked partner matched, and then a null extra is sent.
        intent.putExtra("KEY_SELECTED_PROGRAM", loyaltyProgram);
        intent.putExtra("KEY_SOURCE_PROGRAM", sourceProgram);
        startActivity(intent);
        // Routing through the back callback finishes this screen with RESULT_OK, so it does not
        // stay underneath the conversion screen.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_membership_summary);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        // Injection and binding must come before initUI and before any click, because the
        // presenter and the bound views are used there without null checks.
        DaggerAddMembershipSummaryComponent
                .builder()
                .addMembershipSummaryMvpModule(new AddMembershipSummaryMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectAddMembershipSummaryActivity(this);
        ButterKnife.bind(this);

        loyaltyProgram = getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM");
        sourceProgram = getIntent().getParcelableExtra("KEY_SOURCE_PROGRAM");
        otpHash = getIntent().getStringExtra("KEY_ENTERED_OTP_HASH");

        initUI();
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addMembershipSummaryPresenter != null)
            addMembershipSummaryPresenter.dispose();
    }

    @OnClick(R.id.manage_button)
    void onManageButtonClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @OnClick(R.id.convert_points_button)
    void onConvertPointsButtonClick() {
        // Without a source program, the list is loaded first. The answer arrives in one of the two
        // callbacks below, and both of them close the progress dialog.
        if (sourceProgram == null) {
            showProgressDialog();
            addMembershipSummaryPresenter.loadLoyaltyProgramsList();
        } else
            openConvertActivity();
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void onGetLoyaltyProgramsListFailure(String message) {
        cancelSwipeRefresh();
        hideProgressDialog();
        showErrorDialog(message);
    }

    @Override
    public void onGetLoyaltyProgramsListSuccess(MembershipDataResponse membershipDataResponse) {
        hideProgressDialog();
        // A null linked-partner list shows a generic error. An empty list, or one with no match,
        // still opens conversion, with a null source program.
        if (membershipDataResponse.getLinkedPartners() != null) {
            sourceProgram = getSourceLoyaltyProgram(membershipDataResponse.getLinkedPartners());
            openConvertActivity();
        } else {
            showErrorDialog(getGenericErrorMessage());
        }
    }
}
