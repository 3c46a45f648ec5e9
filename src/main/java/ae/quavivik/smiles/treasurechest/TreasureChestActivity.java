/*
 * Shows the treasure-chest game screen. It reads a TreasureChestResponse from the launching
 * intent, fills the header texts and the chest grid from it, and works out how many tries are
 * left. Tapping an unopened chest sends a play request through the injected presenter, which
 * answers through onPlayTreasureChestSuccess or onPlayTreasureChestFailure. A success either
 * redraws the chests from the new response or, depending on its reward type and reward item, logs
 * a personalization event and moves on to a reward or no-reward screen. The presenter is injected
 * in onCreate and disposed in onDestroy.
 */
package ae.quavivik.smiles.treasurechest;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.PlayTreasureChestRequest;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureBox;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.OnTreasureChestSelectListener;
import ae.quavivik.smiles.treasurechest.adapters.TreasureChestAdapter;
import ae.quavivik.smiles.treasurechest.di.component.DaggerTreasureChestComponent;
import ae.quavivik.smiles.treasurechest.di.module.TreasureChestMvpModule;
import ae.quavivik.smiles.treasurechest.mvp.TreasureChestContract;
import ae.quavivik.smiles.treasurechest.mvp.TreasureChestPresenter;
import ae.quavivik.smiles.uiutils.StatusBarUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public final class TreasureChestActivity extends BaseActivity implements TreasureChestContract.View, OnTreasureChestSelectListener {

    @Inject
    TreasureChestPresenter treasureChestPresenter;

    @BindView(R.id.textview_daily_treasure_chest)
    TextView textviewDailyTreasureChest;
    @BindView(R.id.textview_daily_treasure_chest_msg)
    TextView textviewDailyTreasureChestMsg;
    @BindView(R.id.textview_chances)
    TextView textViewChances;
    @BindView(R.id.recyclerview_chest)
    RecyclerView recyclerViewChest;
    @BindView(R.id.button_not_now)
    Button buttonNotNow;
    @BindView(R.id.textview_contest_rule_msg)
    TextView textViewContestRuleMsg;
    @BindView(R.id.textview_contest_rule)
    TextView textviewContestRule;
    private TreasureChestAdapter treasureChestAdapter;
    private TreasureChestResponse treasureChestResponse;
    /**
     * Tries still open, computed as total retries minus the user's used retries. It stays 0 until
     * a response with user details arrives, and a value of 0 sends the user to the no-reward
     * screen.
     */
    private int remainingAttempts;
    /**
     * Adapter position of the last tapped chest, handed to the adapter on every redraw; it starts
     * at 0.
     */
    private int lastSelectedIndex;

    /**
     * Routes system back presses through onBackButtonPressed, so leaving by back reports RESULT_OK
     * to the caller.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_chest);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must come before initUI, because setData can reach the presenter through
        // navigateToNoReward when no tries remain.
        DaggerTreasureChestComponent.builder().treasureChestMvpModule(new TreasureChestMvpModule(this)).appComponent(appComponent).build().injectTreasureChestActivity(this);

        // Views are bound before initUI, which uses the recycler view and the text views.
        ButterKnife.bind(this);

        initUI();

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    private void initUI() {
        StatusBarUtils.setStatusBarColor(this, R.color.treasure_golden_top);

        // The adapter starts with an empty list; setData later replaces it with the response's
        // boxes.
        ArrayList<TreasureBox> treasureBoxDetails = new ArrayList<>();
        treasureChestAdapter = new TreasureChestAdapter(treasureBoxDetails, this, this);
        recyclerViewChest.addItemDecoration(new MarginDecoration(this));
        recyclerViewChest.setAdapter(treasureChestAdapter);


        // get treasure response
        if (getIntent() != null) {
            // A missing extra gives null, which setData ignores, leaving the layout texts and an
            // empty grid.
            treasureChestResponse = getIntent().getParcelableExtra("TREASURE_DATA");
            setData(treasureChestResponse);
            treasureChestAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (treasureChestPresenter != null)
            treasureChestPresenter.dispose();
    }

    @Override
    public void logOut() {

    }


    /**
     * Applies a response. It recomputes the remaining tries, leaves for the no-reward screen when
     * none remain, and otherwise copies each non-empty popup text over its view, so an empty value
     * keeps the current text. Finally it reloads the chest list.
     */
    private void setData(TreasureChestResponse response) {
        if (response == null)
            return;

        if (response.getUserDetails() != null)
            remainingAttempts = response.getTotalRetries() - response.getUserDetails().getUserRetries();

        if (remainingAttempts == 0) {
            navigateToNoReward();
            return;
        }

        if (!StringUtils.isEmpty(response.getPopupDetails().getPopupTitle()))
            textviewDailyTreasureChest.setText(response.getPopupDetails().getPopupTitle());

        if (!StringUtils.isEmpty(response.getPopupDetails().getPopupDesc()))
            textviewDailyTreasureChestMsg.setText(response.getPopupDetails().getPopupDesc());

        if (!StringUtils.isEmpty(response.getPopupDetails().getChancesContent()))
            textViewChances.setText(response.getPopupDetails().getChancesContent());

        if (!StringUtils.isEmpty(response.getPopupDetails().getTermsConditionsDesc()))
            textViewContestRuleMsg.setText(response.getPopupDetails().getTermsConditionsDesc());

        if (!StringUtils.isEmpty(response.getPopupDetails().getTermsConditionsTitle()))
            textviewContestRule.setText(response.getPopupDetails().getTermsConditionsTitle());

        if (!StringUtils.isEmpty(response.getPopupDetails().getPopupButton()))
            buttonNotNow.setText(response.getPopupDetails().getPopupButton());


        // Hands the adapter the new box list together with the last tapped position.
        treasureChestAdapter.setTreasureChestList(response.getPopupDetails().getTreasureBoxDetails(), lastSelectedIndex);
    }


    /**
     * Logs a cancel event, then leaves through the back dispatcher, which runs
     * onBackButtonPressed.
     */
    @OnClick(R.id.button_not_now)
    public void onNotNowClick() {
        RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
        request.setEventName("treasure_chest_cancel");
        request.setSource(personalizationSource);
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        treasureChestPresenter.registerPersonalizationEvent(request);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void cancelSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void loadSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void onPlayTreasureChestSuccess(TreasureChestResponse data) {
        // Stored first so that checkRewardItem and the next screens read this response, not the
        // one the screen was launched with.
        treasureChestResponse = data;
        // Type 0 redraws the chest; 1, 2, 3 and -1 go on to check the reward item; any other type
        // leaves the screen unchanged.
        switch (data.getRewardType()) {
            case 0:
                // refresh the chest with the new response
                setData(data);
                break;
            case 1:
            case 2:
            case 3:
            case -1:
                checkRewardItem();
                break;
        }
    }

    @Override
    public void onPlayTreasureChestFailure(String failureMsg) {
        showErrorDialog(failureMsg);
    }

    private void checkRewardItem() {
        // Item 0 opens the no-reward screen, while items 1, 2, 3 and 5 open the reward screen with
        // IS_INTRODUCE set. Any other item does nothing.
        switch (treasureChestResponse.getRewardItem()) {
            case 0:
                // navigate to no reward treasure
                navigateToNoReward();
                break;
            case 1:
            case 2:
            case 3:
            case 5:
                // navigate to the reward introduce
                navigateToRewardIntroduce();
                break;

        }
    }

    private void onBackButtonPressed() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    public void onTreasureBoxClick(TreasureBox treasureBox, int position) {
        // Returns early when preventMultiClick reports a repeated tap.
        if (preventMultiClick())
            return;

        // This is recorded before the open check, so a tap on an already opened chest still moves
        // the stored selection.
        lastSelectedIndex = position;

        // Only unopened chests with tries left start a play. The request echoes the user details
        // and total retries from the latest response, plus the tapped box's selection.
        if (!treasureBox.isIsopened() && remainingAttempts > 0) {
            PlayTreasureChestRequest request = new PlayTreasureChestRequest();
            request.setUserDetails(treasureChestResponse.getUserDetails());
            request.setTotalRetries(treasureChestResponse.getTotalRetries());
            request.setSelection(treasureBox.getSelection());
            treasureChestPresenter.playTreasureChest(request);
        }

    }

    private void navigateToNoReward() {
        // The event is logged first. The back dispatch then sets RESULT_OK and finishes this
        // screen, and the next screen is started with the current response and request code 2145.
        registerPlayChestEvent();
        getOnBackPressedDispatcher().onBackPressed();
        Intent noTreasureRewardIntent = new Intent(this, NoTreasureRewardActivity.class);
        noTreasureRewardIntent.putExtra("TREASURE_DATA", treasureChestResponse);
        startActivityForResult(noTreasureRewardIntent, 2145);

    }

    private void navigateToRewardIntroduce() {
        registerPlayChestEvent();
        getOnBackPressedDispatcher().onBackPressed();
        Intent treasureRewardActivityIntent = new Intent(this, TreasureRewardActivity.class);
        treasureRewardActivityIntent.putExtra("TREASURE_DATA", treasureChestResponse);
        treasureRewardActivityIntent.putExtra("IS_INTRODUCE", true);
        startActivityForResult(treasureRewardActivityIntent, 2145);
    }

    /**
     * Shared by both navigation paths, so every move to a result screen is logged once as
     * user_played_treasure_chest, including the immediate move when a response arrives with no
     * tries left.
     */
    private void registerPlayChestEvent() {
        RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
        request.setEventName("user_played_treasure_chest");
        request.setSource(personalizationSource);
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        treasureChestPresenter.registerPersonalizationEvent(request);
    }

}
