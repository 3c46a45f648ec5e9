/*
 * Lets the user pick a linked loyalty program and returns it, with the source program and any OTP
 * hash, to the activity that started this one. The list of linked and other programs loads on
 * create, on swipe, and every five minutes while the screen is resumed. If the picked program's
 * points must be refreshed on demand, the presenter first fetches the latest points, possibly
 * through an OTP screen. The list is then reloaded and, because selectProgramAfterRefresh is set,
 * the fresh entry is returned and the screen finishes. Any other pick finishes at once. The flag
 * and selectedLoyaltyProgram are the state these callbacks share.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.addmembership.AddMembershipActivity;
import ae.quavivik.smiles.blockchain.addmembership.AddMembershipOtpActivity;
import ae.quavivik.smiles.blockchain.convert.component.DaggerChooseProgramToConvertComponent;
import ae.quavivik.smiles.blockchain.convert.module.ChooseProgramToConvertMvpModule;
import ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertContract$View;
import ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertPresenter;
import ae.quavivik.smiles.blockchain.landing.adapters.LoyaltyProgramsAdapter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.blockchain.LatestPartnerPointsResponse;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.OnLoyaltyProgramSelectedListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ChooseProgramsToConvertActivity extends BaseActivity implements ChooseProgramToConvertContract$View, OnLoyaltyProgramSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    ChooseProgramToConvertPresenter membershipLandingPagePresenter;
    /**
     * The program being refreshed or returned. Before it is returned, it is replaced by the
     * freshly loaded entry with the same partner code.
     */
    private LoyaltyProgram selectedLoyaltyProgram;
    /**
     * OTP hash from the OTP screen. It is cleared on every new selection so a hash never carries
     * over to another program.
     */
    private String otpHash;
    /**
     * Set after a selection starts a points refresh. While true, the next points success reloads
     * the list instead of showing the confirmation dialog, and the next list load returns the
     * selection instead of redrawing the lists.
     */
    private boolean selectProgramAfterRefresh;
    /**
     * Linked program whose source and target codes match, looked up on each list load. It is null
     * until then, or when no program matches.
     */
    private LoyaltyProgram sourceLoyaltyProgram;
    /**
     * Five minutes: 5 × 60 × 1000 = 300000 ms, used as both the first delay and the period of the
     * auto refresh.
     */
    private long refreshDuration = 5 * 60 * 1000;
    private Timer refreshTimer;
    @BindView(R.id.myMembershipRecycler)
    RecyclerView myMembershipRecycler;
    @BindView(R.id.otherMembershipRecycler)
    RecyclerView otherMembershipRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_program_to_convert);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        DaggerChooseProgramToConvertComponent
                .builder()
                .chooseProgramToConvertMvpModule(new ChooseProgramToConvertMvpModule(this))
                .appComponent(appComponent)
                .build().injectChooseProgramsToConvertActivity(this);

        ButterKnife.bind(this);

        initUI();

    }

    /**
     * Returns the first linked program whose source code equals its target code ignoring case,
     * e.g. source "X" and target "x". Returns null when nothing matches or the list is empty.
     */
    private LoyaltyProgram getSourceLoyaltyProgram(List<LoyaltyProgram> linkedPartners) {

        for (LoyaltyProgram loyaltyProgram : linkedPartners) {

            if (loyaltyProgram.getSourceLoyaltyProgramCode().equalsIgnoreCase(loyaltyProgram.getTargetLoyaltyProgramCode())) {
                return loyaltyProgram;
            }
        }

        return null;
    }

    /**
     * TimerTask runs on the timer's background thread, so each refresh is posted to the main
     * looper before it touches the presenter and views. The first tick comes one full period after
     * each resume.
     */
    private void initRefreshTimer() {

        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                new Handler(Looper.getMainLooper()).post(() -> ChooseProgramsToConvertActivity.this.onRefresh());
            }
        }, refreshDuration, refreshDuration);

    }

    private void initUI() {
        initToolBar();

        myMembershipRecycler.addItemDecoration(new MarginDecoration(this));
        myMembershipRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        otherMembershipRecycler.addItemDecoration(new MarginDecoration(this));
        otherMembershipRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        setToolBarTitle(getString(R.string.choose_program));

        // The swipe layout comes from the base class and is wired only when present. The first
        // list load below happens either way.
        if (refreshLayout != null) {

            refreshLayout.setOnRefreshListener(this);
        }

        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (membershipLandingPagePresenter != null)
            membershipLandingPagePresenter.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Timer is made on each resume because a cancelled Timer cannot schedule further
        // tasks.
        initRefreshTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the auto refresh while the screen is not in the foreground.
        refreshTimer.cancel();
    }

    @Override
    public void onRefresh() {
        membershipLandingPagePresenter.loadLoyaltyProgramsList();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetLoyaltyProgramsListSuccess(MembershipDataResponse result) {

        cancelSwipeRefresh();

        // Refresh-then-select path: swap in the just-loaded linked entry with the same partner
        // code, keeping the old object if none matches, then return it and stop without redrawing
        // the lists.
        if (selectProgramAfterRefresh) {
            List<LoyaltyProgram> linkedLoyaltyPrograms = result.getLinkedPartners();
            for (LoyaltyProgram loyaltyProgram : linkedLoyaltyPrograms) {
                if (loyaltyProgram.getPartnerCode().equalsIgnoreCase(selectedLoyaltyProgram.getPartnerCode())) {
                    selectedLoyaltyProgram = loyaltyProgram;
                    break;
                }
            }
            openConvertActivity();
            return;
        }

        // Adapters are replaced only for non-empty lists, so an empty or null list leaves whatever
        // the recycler showed before.
        if (result.getOtherPartners() != null && !result.getOtherPartners().isEmpty()) {
            LoyaltyProgramsAdapter otherLoyaltyProgramsAdapter = new LoyaltyProgramsAdapter(this, result.getOtherPartners(), true, false, false, true, true, this);
            otherMembershipRecycler.setAdapter(otherLoyaltyProgramsAdapter);
        }

        if (result.getLinkedPartners() != null && !result.getLinkedPartners().isEmpty()) {

            // The last two flags come from boolean extras of the starting intent and are false
            // when absent.
            LoyaltyProgramsAdapter userLoyaltyProgramsAdapter = new LoyaltyProgramsAdapter(this, result.getLinkedPartners(),
                    false, false, true, getIntent().getBooleanExtra("KEY_SHOW_SMILES_TO_OTHERS_PARTNERS",false), getIntent().getBooleanExtra("KEY_SHOW_OTHERS_TO_SMILES_PARTNERS",false), this);
            myMembershipRecycler.setAdapter(userLoyaltyProgramsAdapter);

            sourceLoyaltyProgram = getSourceLoyaltyProgram(result.getLinkedPartners());

        }
    }

    @Override
    public void onGetLoyaltyProgramsListFailure(String errorMessage) {

        cancelSwipeRefresh();

        showErrorDialog(errorMessage);
    }

    @Override
    public void onGetLatestPartnerPointsSuccess(LatestPartnerPointsResponse result) {

        cancelSwipeRefresh();
        hideProgressDialog();

        // The points cannot be refreshed without an OTP, so the OTP screen opens with request code
        // 1004. Its OK result repeats the points request with the entered hash.
        if (result.isVerifificationRequired()) {

            Intent intent = new Intent(this, AddMembershipOtpActivity.class);
            intent.putExtra("KEY_SELECTED_PROGRAM", selectedLoyaltyProgram);
            intent.putExtra("KEY_SOURCE_PROGRAM", sourceLoyaltyProgram);
            intent.putExtra("KEY_MEMBERSHIP_NUMBER", selectedLoyaltyProgram.getMembershipNo());
            intent.putExtra("KEY_TIME_OUT", result.getOtpTimeout());
            intent.putExtra("KEY_AUTOMATICALLY_VERIFY_OTP", false);
            intent.putExtra("KEY_REQUEST_OTP_ON_PRESSING_RESEND", false);
            startActivityForResult(intent, 1004);


        } else {

            // A manual refresh (flag false) shows a confirmation whose only button stays disabled
            // for 10000 ms, and pressing it reloads the list. During a selection the list reloads
            // straight away so the selection can complete.
            if (!selectProgramAfterRefresh) {

                CustomDialogModel customDialogModel = new CustomDialogModel(this);
                customDialogModel.setTitle(getString(R.string.confirmation));
                customDialogModel.setMessage(getString(R.string.refresh_points_message));
                customDialogModel.setHideNegativeButton(true);
                customDialogModel.setDismissOnPositive(true);
                customDialogModel.setCancelable(false);
                customDialogModel.enablePositiveButton(false);
                customDialogModel.setType("BLOCKCHAIN_REFRESH_CONFIRM_DIALOG");
                customDialogModel.show();

                new Handler(Looper.getMainLooper()).postDelayed(() -> customDialogModel.enablePositiveButton(true), 10000);

            } else {
                membershipLandingPagePresenter.loadLoyaltyProgramsList();

            }
        }


    }

    @Override
    public void onGetLatestPartnerPointsFailure(String errorMessage) {

        cancelSwipeRefresh();

        hideProgressDialog();

        // Clears the flag so later list loads redraw the lists instead of returning a selection.
        selectProgramAfterRefresh = false;
        showErrorDialog(errorMessage);
    }

    @Override
    public void logOut() {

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
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void selectLoyaltyProgram(LoyaltyProgram loyaltyProgram) {

        this.selectedLoyaltyProgram = loyaltyProgram;
        this.otpHash = null;

        boolean fetchPointsOnSelect = getIntent().getBooleanExtra("KEY_VERIFY_SELECTED_PARTNER", false);

        // Example: type "ON-DEMAND" always refreshes first. "ON-DEMAND-NO-OTP" refreshes only when
        // isUpdatedPointsFetch is false. In every other case, including a null type or any other
        // type, the program is returned at once.
        if (loyaltyProgram.getPointUpdateType() != null) {
            if (loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND") || (loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND-NO-OTP") && !loyaltyProgram.isUpdatedPointsFetch())) {

                refreshBalanceForLoyaltyProgram(selectedLoyaltyProgram, otpHash);
                // Set after the call because refreshBalanceForLoyaltyProgram itself resets the
                // flag to false.
                selectProgramAfterRefresh = true;
            } else {

                openConvertActivity();
            }
        } else {
            openConvertActivity();
        }
    }

    @Override
    public void overflowButtonPressed(View overflowButton, LoyaltyProgram loyaltyProgram) {

    }

    @Override
    public void refreshBalanceForLoyaltyProgram(LoyaltyProgram loyaltyProgram, String otpHash) {

        // Does nothing for types other than the two on-demand ones. It resets the flag, so a
        // refresh started here counts as manual unless the caller sets the flag again.
        if (loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND") || loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND-NO-OTP")) {
            showProgressDialog();
            selectedLoyaltyProgram = loyaltyProgram;
            selectProgramAfterRefresh = false;
            membershipLandingPagePresenter.getLatestPartnerPoints(loyaltyProgram, otpHash);
        }

    }

    @Override
    public void addLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        if (loyaltyProgram != null) {
            selectedLoyaltyProgram = loyaltyProgram;

            Intent intent = new Intent(this, AddMembershipActivity.class);
            intent.putExtra("KEY_SELECTED_PROGRAM", selectedLoyaltyProgram);
            startActivityForResult(intent, 1003);
        }
    }

    @Override
    public void onAddMembership() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1004, the OTP screen, is acted on; results for 1003 from
        // the add-membership screen fall through the switch.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1004:
                    showProgressDialog();
                    // Kept so the hash is also returned with the selection.
                    otpHash = data.getStringExtra("KEY_ENTERED_OTP_HASH");
                    membershipLandingPagePresenter.getLatestPartnerPoints(selectedLoyaltyProgram, otpHash);
                    break;
            }

        }
    }

    private void openConvertActivity() {

        // No activity is started here: the selection, source program and OTP hash go back as the
        // result, and this screen finishes.
        Intent intent = new Intent();
        intent.putExtra("KEY_SELECTED_PROGRAM", selectedLoyaltyProgram);
        intent.putExtra("KEY_SOURCE_PROGRAM", sourceLoyaltyProgram);
        intent.putExtra("KEY_ENTERED_OTP_HASH", otpHash);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPositive(Dialog dialog, View v, String type) {
        super.onPositive(dialog,v,type);
        // Only the refresh confirmation dialog is handled here; it is dismissed and the list is
        // reloaded.
        if (type.equalsIgnoreCase("BLOCKCHAIN_REFRESH_CONFIRM_DIALOG")) {
            dialog.dismiss();
            membershipLandingPagePresenter.loadLoyaltyProgramsList();
        }
    }
}
