/*
 * Shows the raffle tickets earned for one puzzle, whose id comes from the "PUZZLE_ID" intent
 * extra. onCreate builds the Dagger component to inject the presenter, binds views with
 * ButterKnife, sets up the toolbar and list, and then asks the presenter for tickets.
 * Pull-to-refresh repeats the same request. The presenter answers through the contract callbacks:
 * a non-empty list goes into the recycler, while a null response, a null list or an empty list
 * falls through to the failure path, which hides the list and shows the empty layout. The
 * presenter is disposed in onDestroy.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.gamification.getearnedtickets.EarnedTicket;
import ae.quavivik.smiles.core.models.gamification.getearnedtickets.GetEarnedTicketsResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.playwin.adapters.EarnedTicketsAdapter;
import ae.quavivik.smiles.playwin.di.component.DaggerEarnedRaffleTicketsComponent;
import ae.quavivik.smiles.playwin.di.module.EarnedRaffleTicketsMvpModule;
import ae.quavivik.smiles.playwin.mvp.EarnedRaffleTicketsContract;
import ae.quavivik.smiles.playwin.mvp.EarnedRaffleTicketsPresenter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class EarnedRaffleTicketsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, EarnedRaffleTicketsContract.View {

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    @Inject
    EarnedRaffleTicketsPresenter earnedRaffleTicketsPresenter;
    @BindView(R.id.tickets_recycler)
    RecyclerView ticketsRecycler;

    @BindView(R.id.get_started)
    TextView getStarted;
    private String puzzleID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earned_raffle_tickets);
        // The app-level component supplies the shared dependencies, and the module is given this
        // activity as the view the presenter reports back to. Injection has to finish before the
        // presenter is first used further down.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerEarnedRaffleTicketsComponent.builder()
                .earnedRaffleTicketsMvpModule(new EarnedRaffleTicketsMvpModule(this))
                .appComponent(appComponent)
                .build().injectEarnedRaffleTicketsActivity(this);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout, and initUI uses them right after.
        ButterKnife.bind(this);
        initUI();
        // initUI has already copied PUZZLE_ID into puzzleID, so this call depends on that order.
        // Without the extra, puzzleID stays null and null is what the presenter receives.
        earnedRaffleTicketsPresenter.getEarnedTickets(puzzleID);
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void logOut() {

    }

    private void initUI(){
        initToolBar();
        setToolBarTitle(R.string.earned_raffle_tickets);
        ticketsRecycler.addItemDecoration(new MarginDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ticketsRecycler.setLayoutManager(layoutManager);
        // refreshLayout belongs to BaseActivity and can be null for this layout, hence the check.
        if (refreshLayout != null) refreshLayout.setOnRefreshListener(this);
        // Each link of the chain is checked so that a launch without extras leaves puzzleID null
        // instead of throwing.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getString("PUZZLE_ID") != null) {
            puzzleID = getIntent().getExtras().getString("PUZZLE_ID");
        }

    }

    @Override
    public void onRefresh() {

        // Reloads with the puzzleID read on create, and a successful reload installs a new
        // adapter.
        earnedRaffleTicketsPresenter.getEarnedTickets(puzzleID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before injection; dispose releases the
        // presenter's pending work.
        if (earnedRaffleTicketsPresenter != null) earnedRaffleTicketsPresenter.dispose();
    }

    @Override
    public void onGetEarnedTicketsSuccess(GetEarnedTicketsResponse response) {
        // Example: a response whose ticket list is empty takes the inner else and shows the empty
        // layout, just as a failed call would.
        if (response != null && response.getEarnedTickets() != null) {

            List<EarnedTicket> earnedTickets = response.getEarnedTickets();
            if (earnedTickets != null && !earnedTickets.isEmpty()) {
                ticketsRecycler.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                EarnedTicketsAdapter earnedTicketsAdapter = new EarnedTicketsAdapter(this, earnedTickets);
                ticketsRecycler.setAdapter(earnedTicketsAdapter);
            } else {
                onGetEarnedTicketsFailure(getGenericErrorMessage());

            }
        }else {
            onGetEarnedTicketsFailure(getGenericErrorMessage());
        }
    }

    @Override
    public void onGetEarnedTicketsFailure(String error) {
        ticketsRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.get_started)
    void onGetStartedButtonClick() {
        // The get-started button on the empty layout just closes this screen.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen, and the item is still passed on to the
            // base handling.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
