/*
 * Lists raffle results with the latest end date first. onCreate binds the views, injects the
 * presenter, sets up the toolbar and list, then asks the presenter to load. The presenter answers
 * through onGetRaffleResultsSuccess or onGetRaffleResultsFailure, which switch between the list
 * and the empty layout. The presenter is disposed in onDestroy, and marking a notification as read
 * goes to both the base class and the presenter.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.Puzzle;
import ae.quavivik.smiles.core.models.gamification.getraffleresults.GetRaffleResultsResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.playwin.adapters.PuzzlesAdapter;
import ae.quavivik.smiles.playwin.di.component.DaggerRaffleResultsComponent;
import ae.quavivik.smiles.playwin.di.component.RaffleResultsComponent;
import ae.quavivik.smiles.playwin.di.module.RaffleResultsMvpModule;
import ae.quavivik.smiles.playwin.mvp.RaffleResultsContract;
import ae.quavivik.smiles.playwin.mvp.RaffleResultsPresenter;
import ae.quavivik.smiles.utils.DateValidator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RaffleResultsActivity extends BaseActivity implements RaffleResultsContract.View {

    @BindView(R.id.rafflesRecycler)
    RecyclerView rafflesRecycler;

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    @BindView(R.id.noResultText)
    TextView noResultText;

    /**
     * The component is kept as a field after it has injected this activity.
     */
    RaffleResultsComponent raffleResultsComponent;

    @Inject
    RaffleResultsPresenter raffleResultsPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raffle_results);
        ButterKnife.bind(this);
        // Views are bound before initUI uses them, and injection must come before
        // loadRaffleResults because that call uses the presenter without a null check.
        initDagger();
        initUI();
        raffleResultsPresenter.loadRaffleResults();
    }

    private void initDagger() {
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        raffleResultsComponent = DaggerRaffleResultsComponent.builder()
                .raffleResultsMvpModule(new RaffleResultsMvpModule(this))
                .appComponent(appComponent)
                .build();
        raffleResultsComponent.injectRaffleResultsActivity(this);
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.raffle_results);
        if (refreshLayout != null)
            refreshLayout.setOnRefreshListener(this::cancelSwipeRefresh);
        noResultText.setText(R.string.no_raffles);
        rafflesRecycler.addItemDecoration(new MarginDecoration(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rafflesRecycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onGetRaffleResultsSuccess(GetRaffleResultsResponse response) {
        // A null response, a null list or an empty list all lead to the failure path with the
        // generic message.
        if (response != null && response.getPuzzles() != null) {
            List<Puzzle> raffles = response.getPuzzles();
            if (raffles != null && !raffles.isEmpty()) {
                // Sorts the response's list in place, latest end time first, because r2 is
                // compared before r1: end times 1000 and 2000 put the 2000 raffle on top. A pair
                // where either date is null or empty compares as equal.
                Collections.sort(raffles, (r1, r2) -> {
                    if (r1.getEndDate() != null && !r1.getEndDate().isEmpty() && r2.getEndDate() != null && !r2.getEndDate().isEmpty())
                        return Long.compare(DateValidator.getInstance().getTime(r2.getEndDate()), DateValidator.getInstance().getTime(r1.getEndDate()));
                    else
                        return 0;
                });
                rafflesRecycler.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // The adapter receives the sorted list together with the response's sharing
                // reward.
                PuzzlesAdapter puzzlesAdapter = new PuzzlesAdapter(raffles, this, true, response.getSharingReward());
                rafflesRecycler.setAdapter(puzzlesAdapter);
            } else
                onGetRaffleResultsFailure(getGenericErrorMessage());
        } else
            onGetRaffleResultsFailure(getGenericErrorMessage());
    }

    @Override
    public void onGetRaffleResultsFailure(String message) {
        rafflesRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (raffleResultsPresenter != null)
            raffleResultsPresenter.dispose();
    }

    @Override
    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity, and the item is still passed on to the base
        // class.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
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
    public void markNotificationRead(String notificationId) {
        super.markNotificationRead(notificationId);
        // The base class handles the notification first, then the presenter is told.
        raffleResultsPresenter.markNotificationRead(notificationId);
    }

    @Override
    public void logOut() {

    }
}
