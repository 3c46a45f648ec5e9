/*
 * Shows one badge passed in the launching intent: its image, texts, progress and reward, with the
 * layout and the bottom button chosen by the badge status. onCreate reads the badge and a sharing
 * value from the intent extras, builds the DI component that fills the presenter field, binds the
 * views and then runs initUI. initUI fills every view once, without reloading. The bottom button
 * either opens a screen where the badge can be progressed, picked by badge type in explorePuzzles,
 * or, for status 2, opens the inherited share flow. Event registration is forwarded to the
 * presenter, which is disposed in onDestroy.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.Badge;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity;
import ae.quavivik.smiles.kt.presentation.editprofile.EditProfileActivity;
import ae.quavivik.smiles.playwin.di.component.BadgeDetailsComponent;
import ae.quavivik.smiles.playwin.di.component.DaggerBadgeDetailsComponent;
import ae.quavivik.smiles.playwin.di.module.BadgeDetailsMvpModule;
import ae.quavivik.smiles.playwin.mvp.BadgeDetailsContract;
import ae.quavivik.smiles.playwin.mvp.BadgeDetailsPresenter;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.wishlist.WishListActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

public class BadgeDetailsActivity extends GamificationSummaryActivity implements BadgeDetailsContract.View {
    /**
     * Filled when the component injects this activity in onCreate; it is null before then, hence
     * the null check in onDestroy.
     */
    BadgeDetailsPresenter badgeDetailsPresenter;

    @Override
    public void logOut() {

    }

    BadgeDetailsComponent badgeDetailsComponent;

    @BindView(R.id.badge_icon)
    ImageView badgeIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.completed_text)
    TextView completedText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.objective_text)
    TextView objectiveText;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.reward_layout)
    LinearLayout rewardLayout;
    @BindView(R.id.reward_value)
    TextView rewardValue;
    @BindView(R.id.reward_unit)
    TextView rewardUnit;
    @BindView(R.id.earn_points)
    TextView earnPoints;
    @BindView(R.id.shareMessage)
    TextView shareMessage;
    @BindView(R.id.exploreButton)
    Button exploreButton;

    /**
     * May be null if the intent carried no badge; then initUI leaves every view at its layout
     * default and the button click does nothing.
     */
    private Badge badge;
    /**
     * Shown in the earn-points text for unlocked badges and passed on to the share screen; null or
     * empty hides both sharing texts.
     */
    private String sharingKEY;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_details);
        // A missing extra yields null, which initUI and the click handler both check for.
        badge = getIntent().getParcelableExtra("BADGE_KEY");
        // requireNonNull throws NullPointerException when the intent has no extras bundle at all,
        // before injection has run; a bundle without this key just gives null.
        sharingKEY = (String) Objects.requireNonNull(getIntent().getExtras()).get("SHARING_KEY");
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        badgeDetailsComponent = DaggerBadgeDetailsComponent
                .builder()
                .badgeDetailsMvpModule(new BadgeDetailsMvpModule(this))
                .appComponent(appComponent)
                .build();
        // Injection has to precede the next steps, because setPersonalizationSource below calls
        // the injected presenter.
        badgeDetailsComponent.injectBadgeDetailsActivity(this);
        // Binding comes after setContentView so the views looked up by id exist; initUI depends on
        // these fields.
        ButterKnife.bind(this);
        // personalizationSource is an inherited field; it is also passed along when explorePuzzles
        // navigates home or to bill payment.
        badgeDetailsPresenter.setPersonalizationSource(personalizationSource);
        initUI();
    }

    private void initUI() {

        initToolBar();
        setToolBarTitle(R.string.badges);
        // The inherited refresh layout may be absent; when present, pull-to-refresh is switched
        // off since this screen only shows the badge it was given.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
        if (badge != null) {

            // Each text is only overwritten when the badge value is non-empty, so null or blank
            // values keep the layout's default text.
            if (badge.getImage() != null && !badge.getImage().isEmpty()) {
                ImageUtil.loadImage(this, badge.getImage(), badgeIcon);
            }

            if (badge.getTitle() != null && !badge.getTitle().isEmpty()) {
                title.setText(badge.getTitle());
            }

            if (badge.getDescription() != null && !badge.getDescription().isEmpty()) {
                subTitle.setText(badge.getDescription());
            }

            if (badge.getObjective() != null && !badge.getObjective().isEmpty()) {
                objectiveText.setText(badge.getObjective());
            }

            // INVISIBLE keeps the row's space in the layout; for status 2 the reward view is
            // removed with GONE further down regardless.
            if (badge.getCompletionRewardText() != null && badge.getCompletionRewardText().length() > 0) {
                reward.setText(String.format(getString(R.string.reward_colun), badge.getCompletionRewardText()));
            } else {
                reward.setVisibility(View.INVISIBLE);
            }

            // Status 1: locked, 2: unlocked, 3: in progress
            switch (badge.getStatus()) {
                case 1:
                    progressBar.setProgress(0);
                    completedText.setText(R.string.locked);
                    break;

                // The bar's maximum is the badge total, e.g. progress 3 of total 5 fills three
                // fifths and formats the completed text with "3" and "5". Reward type 3 selects
                // the points label, any other type the raffle tickets label. Statuses other than
                // 1, 2 and 3 skip both branches here and below.
                case 2:
                case 3:
                    progressBar.setMax(badge.getTotal());
                    progressBar.setProgress(badge.getCurrentProgress());
                    completedText.setText(String.format(getString(R.string.badge_completed_text), String.valueOf(badge.getCurrentProgress()), String.valueOf(badge.getTotal())));
                    rewardUnit.setText(badge.getCompletionRewardType() == 3 ? R.string.rewards_points : R.string.raffle_tickets);
                    break;

            }

            // Runs after the first switch on the same status, so the status-2 branch can override
            // or hide the reward unit set there.
            switch (badge.getStatus()) {
                case 1:
                case 3:
                    // Locked and in-progress badges hide the reward box and get the grey button
                    // whose click leads to explorePuzzles.
                    rewardLayout.setVisibility(View.GONE);
                    exploreButton.setTextColor(ContextCompat.getColor(this, R.color.darkGrey));
                    exploreButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.log_out_button_back));
                    exploreButton.setText(R.string.explore_puzzles);
                    break;

                case 2:
                    // An unlocked badge shows its reward in the reward box instead of the reward
                    // line, and its objective moves into the subtitle.
                    reward.setVisibility(View.GONE);
                    objectiveText.setVisibility(View.GONE);
                    if (badge.getCompletionRewardText() != null && !badge.getCompletionRewardText().isEmpty()) {
                        // The unit is the substring after the first space, not the second array
                        // element: "50 points" gives the value text formatted with "50" and unit
                        // "points", while "100 raffle tickets" gives unit "raffle tickets". A
                        // single word such as "Bonus" is formatted whole as the value, and the
                        // unit is hidden.
                        String[] rewardBody = badge.getCompletionRewardText().trim().split(" ");
                        if (rewardBody.length > 1) {
                            rewardValue.setText(String.format(getString(R.string.share_earn), rewardBody[0]));
                            rewardUnit.setText(badge.getCompletionRewardText().trim().substring(badge.getCompletionRewardText().trim().indexOf(" ")).trim());
                        } else {
                            rewardValue.setText(String.format(getString(R.string.share_earn), badge.getCompletionRewardText()));
                            rewardUnit.setVisibility(View.GONE);
                        }
                        rewardLayout.setVisibility(View.VISIBLE);
                    } else {
                        rewardLayout.setVisibility(View.GONE);
                    }

                    // The sharing value fills the earn-points message; without it both sharing
                    // texts are hidden.
                    if (sharingKEY != null && !sharingKEY.isEmpty()) {
                        earnPoints.setText(String.format(getString(R.string.earn_points), sharingKEY));
                        shareMessage.setVisibility(View.VISIBLE);
                        earnPoints.setVisibility(View.VISIBLE);
                    } else {
                        shareMessage.setVisibility(View.GONE);
                        earnPoints.setVisibility(View.GONE);
                    }

                    if (badge.getObjective() != null && !badge.getObjective().isEmpty()) {
                        subTitle.setText(badge.getObjective());
                    }

                    // Solid primary-colour button whose click goes to the share flow.
                    exploreButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    exploreButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    exploreButton.setText(R.string.share_your_victory);
                    break;
            }
        }
    }

    @OnClick(R.id.exploreButton)
    void onExploreButtonClick() {
        if (badge == null) {
            return;
        }
        switch (badge.getStatus()) {
            case 1:
            case 3:
                explorePuzzles();
                break;

            case 2:
                // Passes the sharing value, the badge id, the literal type "badge" and the badge's
                // sharing image URL to the inherited share screen.
                openShareActivity(false, sharingKEY, badge.getBadgeId(), "badge", badge.getSharingImageUrl(), false, -1);
                break;
        }
    }

    /**
     * Chooses a destination from the badge type; types not listed, such as 0 or anything above 23,
     * open nothing. It is only reached with a non-null badge.
     */
    private void explorePuzzles() {
        switch (badge.getBadgeType()) {
            case 1:
            case 2:
            case 13:
                ProcessorUtils.gotoHomeActivity(this, personalizationSource);
                ProcessorUtils.navigateToCouponsVouchers(this);
                break;

            case 3:
            case 4:
                DeepLinkHelper.openNewBillPayment(this, false, personalizationSource);
                break;

            case 5:
            case 6:
            case 7:
                Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getCategoriesActivity(this);
                // Types 5 to 7 all open the categories screen with the fixed category id 9.
                intent.putExtra("categoryId", 9);
                startActivity(intent);
                break;

            case 8:
            case 9:
                startActivity(new Intent(this, InviteFriendsActivity.class));
                break;

            case 10:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;

            case 11:
                startActivity(new Intent(this, WishListActivity.class));
                break;

            case 12:
                ProcessorUtils.navigateToSmilesSubscription(this);
                break;

            // Badge types 14..22 map to category ids 1..9
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                Intent categoryIntent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getCategoriesActivity(this);
                // For example, type 17 gives category id 17 - 13 = 4.
                categoryIntent.putExtra("categoryId", badge.getBadgeType() - 13);
                startActivity(categoryIntent);
                break;

            case 23:
                ProcessorUtils.gotoHomeActivity(this, personalizationSource);
                break;

        }
    }


    @Override
    public void onRegisterEventSuccess() {
        super.onRegisterEventSuccess();
    }

    @Override
    public void onRegisterEventFailure(String errorBody) {
        super.onRegisterEventFailure(errorBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips disposal when no presenter was injected.
        if (badgeDetailsPresenter != null) {
            badgeDetailsPresenter.dispose();
        }
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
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
    protected void registerEvent(RegisterEventRequest request) {
        // Sends the inherited event-registration request through this screen's presenter;
        // onRegisterEventSuccess and onRegisterEventFailure above only defer to the superclass.
        badgeDetailsPresenter.registerEvent(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed to the superclass,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
