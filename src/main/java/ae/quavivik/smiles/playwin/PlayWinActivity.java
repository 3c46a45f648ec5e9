/*
 * Hosts the play-and-win screen. onCreate sets the layout, builds a component from the app
 * component and a module holding this activity, injects the presenter, and hands it
 * personalizationSource. It then sets the toolbar and places a PlayWinFragment. The options menu
 * offers raffle results, disabled when checkNonEligibleFeatures reports gamification. Read marks
 * for notifications go to both the base class and the presenter, which is disposed with the
 * activity.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.di.component.DaggerPlayWinComponent;
import ae.quavivik.smiles.playwin.di.component.PlayWinComponent;
import ae.quavivik.smiles.playwin.di.module.PlayWinMvpModule;
import ae.quavivik.smiles.playwin.mvp.PlayWinPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import playwin.PlayWinView;

public class PlayWinActivity extends BaseActivity implements PlayWinView {
    /**
     * Set by injectBadgeDetailsActivity in onCreate; null before it.
     */
    PlayWinPresenter        playWinPresenter;
    PlayWinComponent        playWinComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_win);
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        playWinComponent = DaggerPlayWinComponent.builder()
                .playWinMvpModule(new PlayWinMvpModule(this))
                .appComponent(appComponent)
                .build();
        // Must run before the next line, which calls the injected presenter.
        playWinComponent.injectBadgeDetailsActivity(this);
        playWinPresenter.setPersonalizationSource(personalizationSource);

        initUI();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.play_win_menu, menu);

        MenuItem raffleResults = menu.findItem(R.id.action_raffle_results);
        // Read only when the menu is created, so the item's state follows eligibility at that
        // moment.
        boolean notEligible = SharedPreferencesManager.getInstance().checkNonEligibleFeatures("gamification");
        raffleResults.setEnabled(!notEligible);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After either case the superclass still runs and its result is returned.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_raffle_results:
                startActivity(new Intent(this, RaffleResultsActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.play_and_win);
        replaceDetailsFragment(new PlayWinFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that happens before injection set the presenter.
        if (playWinPresenter != null)
            playWinPresenter.dispose();
    }

    @Override
    public void markNotificationRead(String id) {
        super.markNotificationRead(id);
        // No null check here: this expects onCreate to have injected the presenter.
        playWinPresenter.markNotificationRead(id);
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() {

    }
}
