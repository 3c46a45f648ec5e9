/*
 * Lists the loyalty programs the user can still add and hands the picked one back to the caller.
 * onCreate injects the presenter and binds the list, and initUI starts the first load through
 * onRefresh, the same path pull-to-refresh uses. The presenter answers through the success or
 * failure callback. On success the other partners are shown and the source program is taken from
 * the linked partners; on failure the empty view and an error dialog appear. Tapping a program
 * finishes with RESULT_OK and an intent that holds the selected program and the source program,
 * which stays null if linked partners were missing or none matched.
 */
package ae.quavivik.smiles.blockchain.addmembership;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.addmembership.component.DaggerLoyaltyProgramsListComponent;
import ae.quavivik.smiles.blockchain.addmembership.module.LoyaltyProgramsListMvpModule;
import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListContract$View;
import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListPresenter;
import ae.quavivik.smiles.blockchain.landing.adapters.LoyaltyProgramsAdapter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.OnLoyaltyProgramSelectedListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class ChooseProgramsToAddActivity extends BaseActivity implements LoyaltyProgramsListContract$View,
        OnLoyaltyProgramSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    LoyaltyProgramsListPresenter membershipLandingPagePresenter;

    @BindView(R.id.programsRecycler)
    SuperRecyclerView programsRecycler;

    /**
     * Written by the success callback and read when a program is picked. A later load without
     * linked partners keeps the earlier value.
     */
    private LoyaltyProgram sourceLoyaltyProgram;

    /**
     * Same rule as on the summary screen: returns the first linked partner whose source and target
     * codes match ignoring case, or null. For example, "ab" with "AB" matches and "ab" with "cd"
     * does not.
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
        programsRecycler.addItemDecoration(new MarginDecoration(this));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        programsRecycler.setLayoutManager(layoutManager);
        // The list's own progress view is hidden from the start.
        programsRecycler.getProgressView().setVisibility(View.GONE);
        setToolBarTitle(getString(R.string.choose_program));

        // refreshLayout comes from the base class and can be null for layouts without it; in that
        // case pull-to-refresh is left unwired.
        if (refreshLayout != null)
            refreshLayout.setOnRefreshListener(this);

        // Starts the first load. This relies on the presenter having been injected in onCreate
        // before initUI runs.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_programs_list);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        DaggerLoyaltyProgramsListComponent
                .builder()
                .loyaltyProgramsListMvpModule(new LoyaltyProgramsListMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectChooseProgramsActivity(this);
        ButterKnife.bind(this);

        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (membershipLandingPagePresenter != null)
            membershipLandingPagePresenter.dispose();
    }

    @Override
    public void onRefresh() {
        membershipLandingPagePresenter.loadLoyaltyProgramsList();
    }

    @Override
    public void onAddMembership() {
    }

    @Override
    public void addLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        // This method and selectLoyaltyProgram return the same result, so either adapter action
        // ends the screen the same way.
        Intent intent = new Intent();
        intent.putExtra("KEY_SELECTED_PROGRAM", loyaltyProgram);
        intent.putExtra("KEY_SOURCE_PROGRAM", sourceLoyaltyProgram);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void overflowButtonPressed(View view, LoyaltyProgram loyaltyProgram) {

    }

    @Override
    public void selectLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        Intent intent = new Intent();
        intent.putExtra("KEY_SELECTED_PROGRAM", loyaltyProgram);
        intent.putExtra("KEY_SOURCE_PROGRAM", sourceLoyaltyProgram);
        setResult(Activity.RESULT_OK, intent);
        finish();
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
        // On failure the empty view is shown in place of a list.
        programsRecycler.getProgressView().setVisibility(View.GONE);
        programsRecycler.getEmptyView().setVisibility(View.VISIBLE);
        showErrorDialog(message);
    }

    @Override
    public void onGetLoyaltyProgramsListSuccess(MembershipDataResponse membershipDataResponse) {
        if (membershipDataResponse.getOtherPartners() != null && !membershipDataResponse.getOtherPartners().isEmpty()) {
            // The source program is looked up only in this branch, so a response with no other
            // partners never sets it.
            LoyaltyProgramsAdapter adapter = new LoyaltyProgramsAdapter(this, membershipDataResponse.getOtherPartners(), true, false, false, true, true, this);
            programsRecycler.setAdapter(adapter);
            // Without linked partners, the previous source program is kept.
            if (membershipDataResponse.getLinkedPartners() != null)
                sourceLoyaltyProgram = getSourceLoyaltyProgram(membershipDataResponse.getLinkedPartners());
            programsRecycler.getEmptyView().setVisibility(View.GONE);
            programsRecycler.getRecyclerView().setVisibility(View.VISIBLE);
        } else {
            // A null or empty list of other partners shows the empty view and hides the list.
            programsRecycler.getEmptyView().setVisibility(View.VISIBLE);
            programsRecycler.getRecyclerView().setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshBalanceForLoyaltyProgram(LoyaltyProgram loyaltyProgram, String balance) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through the back dispatcher, and the base handling still
        // runs and supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositive(Dialog dialog, View view, String dialogType) {
        super.onPositive(dialog, view, dialogType);

        // Only a confirmed dialog of type INTRO_ERROR_DIALOG, matched ignoring case, closes the
        // screen; other types get just the base handling.
        if ("INTRO_ERROR_DIALOG".equalsIgnoreCase(dialogType)) {
            finish();
        }
    }
}
