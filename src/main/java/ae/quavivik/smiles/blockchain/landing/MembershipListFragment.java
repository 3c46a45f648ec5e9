/*
 * Shows the user's linked loyalty programs in a list and keeps it current. Data passed in the
 * arguments at creation is drawn at once. The injected presenter is then asked to reload on each
 * resume, on swipe-to-refresh, and every five minutes through a Timer that lives only between
 * onResume and onPause. showMyMembershipListPage and onGetMembershipLandingPageDetailsFailure draw
 * a result, either by building a fresh LoyaltyProgramsAdapter or by showing the empty view. The
 * listener set by the host goes to every adapter built here and also receives the program returned
 * from the add screen.
 */
package ae.quavivik.smiles.blockchain.landing;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.blockchain.addmembership.ChooseProgramsToAddActivity;
import ae.quavivik.smiles.blockchain.conversionhistory.ConversionHistoryActivity;
import ae.quavivik.smiles.blockchain.convert.ConvertActivity;
import ae.quavivik.smiles.blockchain.landing.adapters.LoyaltyProgramsAdapter;
import ae.quavivik.smiles.blockchain.landing.component.DaggerMembershipListFragmentComponent;
import ae.quavivik.smiles.blockchain.landing.module.MembershipListFragmentMvpModule;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipListContract;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipListPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.OnLoyaltyProgramSelectedListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class MembershipListFragment extends BaseFragment implements MembershipListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.programsRecycler)
    SuperRecyclerView programsRecycler;

    @Inject
    MembershipListPresenter membershipListPresenter;

    private OnLoyaltyProgramSelectedListener onLoyaltyProgramSelectedListener;

    /**
     * A new Timer replaces this one on every resume, because a Timer cancelled in onPause cannot
     * schedule further tasks.
     */
    Timer refreshTimer = new Timer();
    /**
     * Refresh period in milliseconds: 300000 ms is five minutes, used both as the first delay and
     * as the interval.
     */
    private long refreshDuration = 300000;

    private boolean stopTimer = false;

    private LoyaltyProgramsAdapter loyaltyProgramsAdapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_membership_list, container, false);
        ButterKnife.bind(this, root);
        // Injection needs the activity's app component; without an attached activity the presenter
        // stays null, which is why onDestroy checks it.
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerMembershipListFragmentComponent.builder().membershipListFragmentMvpModule
                    (new MembershipListFragmentMvpModule(this)).appComponent(appComponent).build()
                    .injectMembershipListFragment(this);
        }
        initUI();
        return root;
    }

    private void initRefreshTimer() {
        // A fresh Timer is needed here because onPause cancels the previous one.
        refreshTimer = new Timer();
        // The first run comes one full period after onResume, so it does not repeat the load
        // onResume has just started; fixed-rate runs then follow every five minutes.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not on the main thread.
                onRefresh();
            }
        }, refreshDuration, refreshDuration);
    }

    private void initUI() {
        if (getActivity() != null) {
            programsRecycler.addItemDecoration(new MarginDecoration(getActivity()));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        programsRecycler.setLayoutManager(linearLayoutManager);
        // Data passed through newInstance is drawn right away, before any reload from the
        // presenter completes.
        if (getArguments()!= null){
            if (getArguments().getParcelable("BENEFITS_KEY") != null){
                showMyMembershipListPage((MembershipDataResponse) getArguments().getParcelable("BENEFITS_KEY"));
            }
        }
        // The swipe listener is attached only when a refresh layout is present.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Stores the response under BENEFITS_KEY, the key initUI reads back; if the response is null,
     * nothing is drawn until the first reload.
     */
    public static MembershipListFragment newInstance(MembershipDataResponse membershipDataResponse){
        MembershipListFragment membershipListFragment = new MembershipListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BENEFITS_KEY", membershipDataResponse);
        membershipListFragment.setArguments(bundle);
        return membershipListFragment;
    }

    @OnClick(R.id.add_button)
    void onAddButtonClicked() {
        Intent intent = new Intent(getActivity(), ChooseProgramsToAddActivity.class);
        // Request code 126 is the one onActivityResult matches to accept the chosen program.
        startActivityForResult(intent, 126);
    }

    @OnClick(R.id.convert_button)
    void onConvertButtonClicked() {
        startActivity(new Intent(getActivity(), ConvertActivity.class));
    }

    @OnClick(R.id.view_transactions_layout)
    void onViewTransactionsClicked() {
        startActivity(new Intent(getActivity(), ConversionHistoryActivity.class));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when injection was skipped for lack of an activity.
        if (membershipListPresenter != null) {
            membershipListPresenter.dispose();
        }
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }


    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
      }


    @Override
    public void logOut() {
    }


    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();

    }

    @Override
    public void onRefresh() {
        // Shared by swipe-to-refresh, onResume and the five-minute timer.
        membershipListPresenter.loadMembershipLandingPageDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads at once so the list is fresh each time the screen returns to the foreground; the
        // timer handles later reloads.
        onRefresh();
        initRefreshTimer();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops periodic reloads while the fragment is paused; the cancelled Timer is replaced on
        // the next resume.
        refreshTimer.cancel();
    }

    /**
     * Keeps the listener for adapters built later and also hands it to the current adapter, so
     * rows already on screen use it.
     */
    void setOnLoyaltyProgramSelectedListener(OnLoyaltyProgramSelectedListener onLoyaltyProgramSelectedListener) {
        this.onLoyaltyProgramSelectedListener = onLoyaltyProgramSelectedListener;
        if (loyaltyProgramsAdapter != null) {
            loyaltyProgramsAdapter.setOnLoyaltyProgramSelectedListener(onLoyaltyProgramSelectedListener);
        }

    }

    @Override
    public void onGetMembershipLandingPageDetailsFailure(String errDesc) {
        // On failure the spinner is hidden and the empty view shown, so the list area does not
        // stay in a loading state.
        programsRecycler.getProgressView().setVisibility(View.GONE);
        programsRecycler.getEmptyView().setVisibility(View.VISIBLE);
        showErrorDialog(errDesc);
    }

    @Override
    public void showMyMembershipListPage(MembershipDataResponse membershipLandingPageData) {
        // Null data leaves the current list unchanged; a null or empty partner list shows the
        // empty view instead.
        if (membershipLandingPageData != null){
            if (membershipLandingPageData.getLinkedPartners() != null && !membershipLandingPageData.getLinkedPartners().isEmpty()) {
                // Each result builds a new adapter. Flags in order: no add button, delete menu on,
                // points shown, and rows with an active conversion in either direction allowed.
                loyaltyProgramsAdapter = new LoyaltyProgramsAdapter(getActivity(), membershipLandingPageData.getLinkedPartners(),
                        false, true, true,true ,true, onLoyaltyProgramSelectedListener);
                programsRecycler.setAdapter(loyaltyProgramsAdapter);
            } else {
                programsRecycler.getEmptyView().setVisibility(View.VISIBLE);
                programsRecycler.getProgressView().setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for a successful result from the add screen started with code 126 that
        // carries data. The program under KEY_SELECTED_PROGRAM is forwarded as it is, null
        // included, when a listener is set.
        if (resultCode == Activity.RESULT_OK && requestCode == 126 && data != null) {
            LoyaltyProgram loyaltyProgram = data.getParcelableExtra("KEY_SELECTED_PROGRAM");
            if (onLoyaltyProgramSelectedListener != null) {
                onLoyaltyProgramSelectedListener.addLoyaltyProgram(loyaltyProgram);
            }
        }
    }

}
