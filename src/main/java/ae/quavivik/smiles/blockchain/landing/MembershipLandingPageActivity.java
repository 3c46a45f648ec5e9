/*
 * Runs the rewards exchange screen. On create it injects its presenter and, in guest mode, asks
 * the presenter for the landing data; otherwise it asks the presenter to stamp a login. It then
 * shows a benefits fragment or a linked-program list fragment, depending on which presenter
 * callback fires. Choosing a program either opens conversion at once or first refreshes that
 * partner's points, and a refresh may require an OTP screen whose returned hash is passed on to
 * conversion. Add and remove flows run through activities started for result (codes 126, 1003,
 * 1004) and a bottom sheet, and each ends by reloading the landing data.
 */
package ae.quavivik.smiles.blockchain.landing;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.addmembership.AddMembershipActivity;
import ae.quavivik.smiles.blockchain.addmembership.AddMembershipOtpActivity;
import ae.quavivik.smiles.blockchain.addmembership.ChooseProgramsToAddActivity;
import ae.quavivik.smiles.blockchain.convert.ConvertActivity;
import ae.quavivik.smiles.blockchain.landing.component.DaggerMembershipLandingPageComponent;
import ae.quavivik.smiles.blockchain.landing.module.MembershipLandingPageMvpModule;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPageContract;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPagePresenter;
import ae.quavivik.smiles.blockchain.removemembership.RemoveMembershipBottomSheetFragment;
import ae.quavivik.smiles.blockchain.removemembership.RemoveMembershipSummaryActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsResponse;
import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountResponse;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnLoyaltyProgramSelectedListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves both as the presenter's view and as the listener that its child fragments call back into,
 * so program actions from either fragment end up here.
 */
public class MembershipLandingPageActivity extends BaseActivity implements MembershipLandingPageContract.View, OnLoyaltyProgramSelectedListener {
    /**
     * Assigned by the Dagger component in onCreate and stays null until then, which is why
     * onDestroy checks it before disposing.
     */
    @Inject
    MembershipLandingPagePresenter membershipLandingPagePresenter;
    @BindView(R.id.membership_toolbar)
    LinearLayout membershipToolbarLayout;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.title)
    TextView title;
    /**
     * True only while a refresh started by selectLoyaltyProgram is pending, so a successful
     * refresh reloads the data and showMyMembershipListPage opens conversion instead of showing
     * the list.
     */
    private boolean selectProgramAfterRefresh;
    /**
     * Latest data from the presenter, null until the first load; its linked partners supply the
     * source program for conversion, adding and OTP intents.
     */
    private MembershipDataResponse membershipLandingPageDetailsResponse;
    /**
     * Program last picked from the list, the overflow menu or the chooser result; the OTP, add and
     * conversion steps all read it after their asynchronous callbacks.
     */
    private LoyaltyProgram selectedLoyaltyProgram;
    /**
     * One sheet instance is reused for every delete, so deleteLoyaltyProgram rebinds its buttons
     * each time to act on the current program.
     */
    private final RemoveMembershipBottomSheetFragment removeMembershipBottomSheetFragment = RemoveMembershipBottomSheetFragment.newInstance();
    /**
     * Hash returned by the OTP screen and forwarded to conversion; a new selection or a failed
     * refresh sets it back to null.
     */
    private String otpHash;
    /**
     * Routes both system back and the toolbar home button (see onOptionsItemSelected) to the same
     * handler, so every exit stamps a logout before finishing.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    /**
     * Returns the first linked partner whose source and target codes match ignoring case (source
     * "ABC" and target "abc" match), or null when the list is null or nothing matches.
     */
    private LoyaltyProgram getSourceLoyaltyProgram(List<LoyaltyProgram> linkedPartners) {
        if (linkedPartners == null) return null;
        for (LoyaltyProgram loyaltyProgram : linkedPartners) {
            if (loyaltyProgram.getSourceLoyaltyProgramCode()
                    .equalsIgnoreCase(loyaltyProgram.getTargetLoyaltyProgramCode()))
                return loyaltyProgram;
        }
        return null;
    }

    /**
     * The membership header stays hidden until showLandingPage makes it visible. Guest mode loads
     * details straight away, while a signed-in user only gets a login stamp here.
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(getString(R.string.rewards_exchange));
        membershipToolbarLayout.setVisibility(View.GONE);
        if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode())
            membershipLandingPagePresenter.loadMembershipLandingPageDetails();
        else
            membershipLandingPagePresenter.stampLoginLogout("Login");

        selectProgramAfterRefresh = false;
    }

    /**
     * Reached from system back and from the home button, and stamps the logout before the screen
     * closes.
     */
    private void onBackButtonPressed() {
        membershipLandingPagePresenter.stampLoginLogout("Logout");
        finish();
    }

    /**
     * Expects the landing data to be loaded already, because the source program is read from its
     * linked partners without a null check; otpHash may be null when no OTP step ran.
     */
    private void openConvertActivity() {
        Intent intent = new Intent(MembershipLandingPageActivity.this, ConvertActivity.class);
        intent.putExtra("KEY_SELECTED_PROGRAM", selectedLoyaltyProgram);
        intent.putExtra("KEY_SOURCE_PROGRAM", getSourceLoyaltyProgram(membershipLandingPageDetailsResponse.getLinkedPartners()));
        intent.putExtra("KEY_ENTERED_OTP_HASH", otpHash);
        startActivity(intent);
    }

    /**
     * Null input is ignored. The source program is attached only once landing data exists, and a
     * RESULT_OK for request 1003 reloads the landing data in onActivityResult.
     */
    @Override
    public void addLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        if (loyaltyProgram == null) return;
        selectedLoyaltyProgram = loyaltyProgram;
        Intent intent = new Intent(this, AddMembershipActivity.class);
        intent.putExtra("KEY_SELECTED_PROGRAM", selectedLoyaltyProgram);
        if (membershipLandingPageDetailsResponse != null)
            intent.putExtra("KEY_SOURCE_PROGRAM", getSourceLoyaltyProgram(membershipLandingPageDetailsResponse.getLinkedPartners()));
        startActivityForResult(intent, 1003);
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    /**
     * Positive dismisses the sheet and asks the presenter to link the account with mode "I"; a
     * success continues in onLinkConversionProgramAccountSuccess, and negative only dismisses.
     */
    public void deleteLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        removeMembershipBottomSheetFragment.onNegative(v -> removeMembershipBottomSheetFragment.dismissAllowingStateLoss());
        removeMembershipBottomSheetFragment.onPositive(v -> {
            removeMembershipBottomSheetFragment.dismissAllowingStateLoss();
            membershipLandingPagePresenter.linkConversionProgramAccount(loyaltyProgram, "I");
        });
        // Skips show when the shared sheet is already attached, so a second tap does not add the
        // same fragment twice.
        if (!removeMembershipBottomSheetFragment.isAdded())
            removeMembershipBottomSheetFragment.show(getSupportFragmentManager(), removeMembershipBottomSheetFragment.getClass().getSimpleName());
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
    public void logOut() {

    }

    /**
     * Only RESULT_OK is acted on. 1003 (add done) reloads the data; 1004 (OTP done) stores the
     * returned hash and refetches points for selectedLoyaltyProgram with it; 126 (program chosen)
     * starts the add flow, which later comes back as 1003.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                showProgressDialog();
                membershipLandingPagePresenter.loadMembershipLandingPageDetails();
            } else if (requestCode == 1004) {
                showProgressDialog();
                otpHash = data.getStringExtra("KEY_ENTERED_OTP_HASH");
                membershipLandingPagePresenter.getLatestPartnerPoints(selectedLoyaltyProgram, otpHash);
            } else if (requestCode == 126 && data != null) {
                selectedLoyaltyProgram = data.getParcelableExtra("KEY_SELECTED_PROGRAM");
                addLoyaltyProgram(selectedLoyaltyProgram);
            }
        }
    }

    /**
     * The chosen program comes back under request code 126 and is handled in onActivityResult.
     */
    @Override
    public void onAddMembership() {
        startActivityForResult(new Intent(MembershipLandingPageActivity.this,
                ChooseProgramsToAddActivity.class), 126);
    }

    /**
     * Each list or benefits fragment that attaches, including those added by
     * replaceDetailsFragment, gets this activity as its listener before the base handling runs.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof MembershipListFragment) {
            ((MembershipListFragment) fragment).setOnLoyaltyProgramSelectedListener(this);
        } else if (fragment instanceof MembershipLandingPageFragment) {
            ((MembershipLandingPageFragment) fragment).setOnLoyaltyProgramSelectedListener(this);
        }
        super.onAttachFragment(fragment);
    }

    /**
     * Order matters: the layout is set before injection and view binding, and initUI needs both
     * the presenter and the bound views. The back callback is tied to this activity's lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_landing_page);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerMembershipLandingPageComponent.builder()
                .membershipLandingPageMvpModule(new MembershipLandingPageMvpModule(this))
                .appComponent(appComponent)
                .build().injectMembershipLandingPageActivity(this);
        ButterKnife.bind(this);
        selectProgramAfterRefresh = false;
        initUI();
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        AdjustHelper.trackEvent("l9e57y");
    }

    /**
     * The presenter is disposed after the base teardown. The null guard covers the case where
     * injection never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (membershipLandingPagePresenter != null) {
            membershipLandingPagePresenter.dispose();
        }
    }

    /**
     * Clears the OTP hash and the pending-select flag, so the next selection starts from a clean
     * state after the error is shown.
     */
    @Override
    public void onGetLatestPartnerPointsFailure(String error) {
        cancelSwipeRefresh();
        hideProgressDialog();
        otpHash = null;
        selectProgramAfterRefresh = false;
        showErrorDialog(error);
    }

    /**
     * When verification is needed, opens the OTP screen with the program, membership number and
     * server timeout, and its 1004 result refetches the points with the hash. Otherwise, a refresh
     * that came from a selection reloads the data so conversion opens with fresh points. A manual
     * refresh instead shows a confirmation dialog.
     */
    @Override
    public void onGetLatestPartnerPointsSuccess(LatestPartnerPointsResponse latestPartnerPointsResponse) {
        cancelSwipeRefresh();
        hideProgressDialog();
        if (latestPartnerPointsResponse != null && latestPartnerPointsResponse.isVerifificationRequired()) {
            Intent intent = new Intent(this, AddMembershipOtpActivity.class);
            intent.putExtra("KEY_SELECTED_PROGRAM", selectedLoyaltyProgram);
            intent.putExtra("KEY_SOURCE_PROGRAM", getSourceLoyaltyProgram(membershipLandingPageDetailsResponse.getLinkedPartners()));
            intent.putExtra("KEY_MEMBERSHIP_NUMBER", selectedLoyaltyProgram.getMembershipNo());
            intent.putExtra("KEY_TIME_OUT", latestPartnerPointsResponse.getOtpTimeout());
            intent.putExtra("KEY_AUTOMATICALLY_VERIFY_OTP", false);
            intent.putExtra("KEY_REQUEST_OTP_ON_PRESSING_RESEND", false);
            startActivityForResult(intent, 1004);
        } else {
            if (selectProgramAfterRefresh)
                membershipLandingPagePresenter.loadMembershipLandingPageDetails();
            else {
                final CustomDialogModel customDialogModel = new CustomDialogModel(this);
                customDialogModel.setTitle(getString(R.string.confirmation));
                customDialogModel.setMessage(getString(R.string.refresh_points_message));
                customDialogModel.setHideNegativeButton(true);
                customDialogModel.setCancelable(false);
                customDialogModel.setDismissOnPositive(true);
                customDialogModel.enablePositiveButton(false);
                customDialogModel.setType("BLOCKCHAIN_REFRESH_CONFIRM_DIALOG");
                customDialogModel.show();
                // The dialog cannot be cancelled and has no negative button, and its positive
                // button is enabled only after 10000 ms (10 s), so the user has to wait before
                // reloading.
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> customDialogModel.enablePositiveButton(true), 10000
                );
            }
        }
    }

    @Override
    public void onGetMembershipLandingPageDetailsFailure(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onLinkConversionProgramAccountFailure(String error) {
        showErrorDialog(error);
    }

    /**
     * Reloads the landing data while the summary screen shows the server's message and details for
     * the removal.
     */
    @Override
    public void onLinkConversionProgramAccountSuccess(LinkConversionProgramAccountResponse linkConversionProgramAccountResponse) {
        membershipLandingPagePresenter.loadMembershipLandingPageDetails();
        Intent intent = new Intent(this, RemoveMembershipSummaryActivity.class);
        intent.putExtra("KEY_MESSAGE", linkConversionProgramAccountResponse.getMessage());
        intent.putExtra("KEY_MESSAGE_DETAILS", linkConversionProgramAccountResponse.getMessageDetails());
        startActivity(intent);
    }

    /**
     * Home goes through the dispatcher so it reaches the same callback as system back; the base
     * class still gets the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only the refresh confirmation dialog, matched by its type string ignoring case;
     * every other type is left to the base handler.
     */
    @Override
    public void onPositive(Dialog dialog, View view, String type) {
        super.onPositive(dialog, view, type);
        if (type.equalsIgnoreCase("BLOCKCHAIN_REFRESH_CONFIRM_DIALOG")) {
            dialog.dismiss();
            membershipLandingPagePresenter.loadMembershipLandingPageDetails();
        }
    }

    @Override
    public void onStampLoginLogoutFailure(String error) {
        showErrorDialog(error);
    }

    /**
     * The program is stored before the menu shows. Only the delete item is consumed, and other
     * items return false so default handling continues.
     */
    @Override
    public void overflowButtonPressed(View view, LoyaltyProgram loyaltyProgram) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        selectedLoyaltyProgram = loyaltyProgram;
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_delete) {
                deleteLoyaltyProgram(loyaltyProgram);
                return true;
            }
            return false;
        });
        popupMenu.inflate(R.menu.blockchain_list_menu);
        popupMenu.show();
    }

    /**
     * Fetches only for point types "ON-DEMAND" and "ON-DEMAND-NO-OTP", ignoring case; any other
     * type does nothing. Clearing selectProgramAfterRefresh makes a manual refresh end in the
     * confirmation dialog rather than conversion.
     */
    @Override
    public void refreshBalanceForLoyaltyProgram(LoyaltyProgram loyaltyProgram, String enteredHash) {
        if (loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND")
                || loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND-NO-OTP")) {
            showProgressDialog();
            selectedLoyaltyProgram = loyaltyProgram;
            selectProgramAfterRefresh = false;
            membershipLandingPagePresenter.getLatestPartnerPoints(loyaltyProgram, enteredHash);
        }
    }

    /**
     * With a null type, conversion opens directly. "ON-DEMAND" always refreshes first, and
     * "ON-DEMAND-NO-OTP" refreshes only while its points are not yet fetched. For example,
     * "ON-DEMAND-NO-OTP" with isUpdatedPointsFetch true opens conversion at once.
     */
    @Override
    public void selectLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        selectedLoyaltyProgram = loyaltyProgram;
        otpHash = null;
        if (loyaltyProgram.getPointUpdateType() != null)
            if (loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND")
                    || (loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND-NO-OTP")
                    && !loyaltyProgram.isUpdatedPointsFetch())) {
                refreshBalanceForLoyaltyProgram(selectedLoyaltyProgram, otpHash);
                // Set after the call because refreshBalanceForLoyaltyProgram resets the flag to
                // false.
                selectProgramAfterRefresh = true;
            } else {
                openConvertActivity();
            }
        else {
            openConvertActivity();
        }
    }

    /**
     * Shows the header from the partner header title and description and swaps in the benefits
     * fragment; a null response only makes the header visible.
     */
    @Override
    public void showLandingPage(MembershipDataResponse membershipLandingPageDetailsResponse) {
        this.membershipLandingPageDetailsResponse = membershipLandingPageDetailsResponse;
        membershipToolbarLayout.setVisibility(View.VISIBLE);
        if (this.membershipLandingPageDetailsResponse != null) {
            title.setText(this.membershipLandingPageDetailsResponse.getPartnerHeader().getTitle());
            subTitle.setText(this.membershipLandingPageDetailsResponse.getPartnerHeader().getDesc());
            replaceDetailsFragment(MembershipLandingPageFragment.newInstance(this.membershipLandingPageDetailsResponse));
        }
    }

    /**
     * While a select is pending, the fresh copy of the selected program is looked up by partner
     * code so conversion gets updated points. If no code matches, the old object is kept. In
     * either case conversion opens instead of the list.
     */
    @Override
    public void showMyMembershipListPage(MembershipDataResponse membershipLandingPageDetailsResponse) {
        this.membershipLandingPageDetailsResponse = membershipLandingPageDetailsResponse;
        if (this.membershipLandingPageDetailsResponse != null) {
            if (selectProgramAfterRefresh) {
                for (LoyaltyProgram program :
                        membershipLandingPageDetailsResponse.getLinkedPartners()) {
                    if (program.getPartnerCode().equalsIgnoreCase(selectedLoyaltyProgram.getPartnerCode())) {
                        selectedLoyaltyProgram = program;
                        break;
                    }
                }
                selectProgramAfterRefresh = false;
                openConvertActivity();
            } else {
                replaceDetailsFragment(MembershipListFragment.newInstance(this.membershipLandingPageDetailsResponse));
            }
        }
    }
}
