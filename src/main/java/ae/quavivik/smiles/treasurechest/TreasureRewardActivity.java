/*
 * Shows the outcome of a treasure-chest reward, using a TreasureChestResponse and an introduce
 * flag taken from the launching Intent. In introduce mode it plays a chest animation. When the
 * animation ends, this screen finishes and the same class is started again with the same response
 * and the flag false. Otherwise it fills the detail views, may run a once-a-second countdown to
 * the deal expiry, and routes the two buttons to personalization events through the injected
 * presenter and to screens chosen by the reward item code. onDestroy stops the countdown and
 * disposes the presenter.
 */
package ae.quavivik.smiles.treasurechest;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestRewardDetails;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity;
import ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.SpecialOfferSubscriptionActivity;
import ae.quavivik.smiles.playwin.PlayWinActivity;
import ae.quavivik.smiles.treasurechest.di.component.DaggerTreasureRewardComponent;
import ae.quavivik.smiles.treasurechest.di.module.TreasureRewardMvpModule;
import ae.quavivik.smiles.treasurechest.mvp.TreasureRewardPresenter;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.utils.DateValidator;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Locale;

import javax.inject.Inject;

import treasurereward.TreasureRewardView;

import org.apache.commons.lang3.StringUtils;

/**
 * Besides being the presenter's view, it listens to its own Lottie animation, but only attaches
 * itself as listener in introduce mode.
 */
public final class TreasureRewardActivity extends BaseActivity implements TreasureRewardView, Animator.AnimatorListener {

    /**
     * Set by the component built in onCreate. Both click handlers send their events through it, so
     * it must exist before a button can be pressed.
     */
    @Inject
    TreasureRewardPresenter treasureRewardPresenter;

    /**
     * Its background depends on the reward type, and its handler also runs and reposts the
     * countdown runnable.
     */
    @BindView(R.id.rootview)
    View rootView;
    @BindView(R.id.imageview_gift)
    ImageView imageViewGift;
    @BindView(R.id.textview_reward_title)
    TextView textViewRewardTitle;
    @BindView(R.id.textview_reward_sub_title)
    TextView textViewRewardSubtitle;
    @BindView(R.id.cardview_reward_image)
    CardView cardViewRewardImage;
    @BindView(R.id.textview_reward_text)
    TextView textViewRewardText;
    @BindView(R.id.textview_reward_description)
    TextView textViewRewardDescription;
    @BindView(R.id.text_deals_end)
    TextView textDealsEnd;
    @BindView(R.id.hours)
    TextView textViewHours;
    @BindView(R.id.minutes)
    TextView textViewMinutes;
    @BindView(R.id.seconds)
    TextView textViewSeconds;
    @BindView(R.id.hour_text)
    TextView textViewHourText;
    @BindView(R.id.minutes_text)
    TextView textViewMinutesText;
    @BindView(R.id.seconds_text)
    TextView textViewSecondsText;
    @BindView(R.id.group_deal_timer)
    Group groupDealTimer;
    @BindView(R.id.textview_next_reward_msg)
    TextView textViewNextRewardMsg;
    @BindView(R.id.button_not_now)
    Button buttonNotNow;
    @BindView(R.id.button_done)
    Button buttonDone;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.image_reward)
    ImageView imageReward;
    @BindView(R.id.guideline_image)
    Guideline guidelineImage;

    /**
     * Null when the Intent lacks TREASURE_DATA. initUI then leaves the layout untouched and
     * onDoneButtonClick does nothing.
     */
    private TreasureChestResponse treasureChestResponse;
    /**
     * False unless the Intent carries IS_INTRODUCE true. The relaunched copy is always given
     * false.
     */
    private boolean isIntroduce;
    /**
     * Kept so onDestroy can remove it. Otherwise the self-reposting countdown would keep touching
     * views after the screen is gone.
     */
    private Runnable runnable;
    /**
     * Enabled from construction, so once registered, every back press and every dispatcher
     * onBackPressed call here ends in onBackButtonPressed.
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
        setContentView(R.layout.activity_treasure_reward);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        // The module is given this activity as the view, and the component writes the presenter
        // field before any click can arrive.
        DaggerTreasureRewardComponent.builder().
                treasureRewardMvpModule(new TreasureRewardMvpModule(this))
                .appComponent(appComponent).build()
                .injectTreasureRewardActivity(this);
        // Must come before initUI, which writes to the bound views.
        ButterKnife.bind(this);

        // Both extras are optional, and a missing flag leaves isIntroduce false.
        if (getIntent() != null && getIntent().hasExtra("TREASURE_DATA")) {
            treasureChestResponse = getIntent().getParcelableExtra("TREASURE_DATA");
        }

        if (getIntent() != null && getIntent().hasExtra("IS_INTRODUCE")) {
            isIntroduce = getIntent().getBooleanExtra("IS_INTRODUCE", false);
        }

        initUI();
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    private void initUI() {
        if (treasureChestResponse == null)
            return;

        // Type 3 gets the big_prize_bg background, white texts and different button drawables.
        // Types 1 and 2 only change the background. Any other value keeps the layout's own look.
        switch (treasureChestResponse.getRewardType()) {
            case 3:
                rootView.setBackgroundResource(R.drawable.big_prize_bg);

                int whitePureColor = ContextCompat.getColor(this, R.color.white);
                int greyColor = ContextCompat.getColor(this, R.color.darkGrey);

                textViewRewardTitle.setTextColor(whitePureColor);
                textViewRewardSubtitle.setTextColor(whitePureColor);
                textViewRewardText.setTextColor(whitePureColor);
                textViewRewardDescription.setTextColor(whitePureColor);
                textDealsEnd.setTextColor(whitePureColor);
                textViewHours.setTextColor(whitePureColor);
                textViewMinutes.setTextColor(whitePureColor);
                textViewSeconds.setTextColor(whitePureColor);
                buttonNotNow.setTextColor(whitePureColor);
                buttonDone.setTextColor(greyColor);

                buttonNotNow.setBackground(AppCompatResources.getDrawable(this, R.drawable.button_selector));
                buttonDone.setBackground(AppCompatResources.getDrawable(this, R.drawable.log_out_button_back));

                break;
            case 1:
            case 2:
                rootView.setBackgroundResource(R.drawable.small_prize_bg);

                break;
            default:
                break;
        }

        // Introduce mode needs both the flag and intro details. Otherwise it falls back to the
        // detail view when item details exist, and with neither, the screen keeps its layout
        // defaults.
        if (isIntroduce && treasureChestResponse.getRewardIntroduce() != null) {
            initIntroduceReward();
        } else if (treasureChestResponse.getRewardItemDetails() != null) {
            initRewardDetail();
        }

    }

    /**
     * Both buttons and the reward image are hidden here, so the only ways forward are the
     * animation end or the back key.
     */
    private void initIntroduceReward() {
        TreasureChestRewardDetails rewardIntroduceDetails = treasureChestResponse.getRewardIntroduce();

        // Types 1 and 2 share the small-prize animation and type 3 uses the big one. For any other
        // type, no animation is set before playAnimation runs.
        switch (treasureChestResponse.getRewardType()) {
            case 1 :
            case 2 :
                animationView.setAnimation(R.raw.small_prize_treasure_chest);
                break;
            case 3 :
                animationView.setAnimation(R.raw.big_prize_treasure_chest);
                break;
            default:
                break;
        }
        textViewRewardTitle.setText(rewardIntroduceDetails.getRewardTitle());
        textViewRewardSubtitle.setText(rewardIntroduceDetails.getRewardSubTitle());

        buttonDone.setVisibility(View.GONE);
        buttonNotNow.setVisibility(View.GONE);
        imageReward.setVisibility(View.GONE);
        // The gift icon is loaded only when a URL is present. An empty or null string hides the
        // view instead.
        if (!TextUtils.isEmpty(rewardIntroduceDetails.getRewardIcon())) {
            ImageUtil.loadImage(this, rewardIntroduceDetails.getRewardIcon(), imageViewGift);
        } else {
            imageViewGift.setVisibility(View.GONE);
        }

        // The reward details screen is opened once the chest animation ends
        animationView.addAnimatorListener(this);
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        buttonNotNow.setVisibility(View.GONE);
    }

    /**
     * The item code picks the button set. Codes 1 and 5 keep both buttons, with the claim text on
     * Done and the plain text on Not now. Codes 2 and 3 hide Not now and put the plain text on
     * Done. The generic text block below runs afterwards, so a non-empty claim text ends up on
     * Done for every code.
     */
    private void initRewardDetail() {
        TreasureChestRewardDetails rewardDetails = treasureChestResponse.getRewardItemDetails();

        switch (treasureChestResponse.getRewardItem()) {
            case 1:
            case 5:
                if (!StringUtils.isEmpty(rewardDetails.getRewardClaimButton()))
                    buttonDone.setText(rewardDetails.getRewardClaimButton());
                if (!StringUtils.isEmpty(rewardDetails.getRewardButton()))
                    buttonNotNow.setText(rewardDetails.getRewardButton());
                break;
            case 2:
            case 3:
                buttonNotNow.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(rewardDetails.getRewardButton()))
                    buttonDone.setText(rewardDetails.getRewardButton());

                break;
            default:
                break;
        }

        // With a gift icon the guideline sits at 0.25 of its parent. Without one it sits at 0.21.
        if (!TextUtils.isEmpty(rewardDetails.getRewardIcon())) {
            ImageUtil.loadImage(this, rewardDetails.getRewardIcon(), imageViewGift);
            imageViewGift.setVisibility(View.VISIBLE);
            guidelineImage.setGuidelinePercent(0.25f);
        } else {
            guidelineImage.setGuidelinePercent(0.21f);
            imageViewGift.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rewardDetails.getRewardImg())) {
            ImageUtil.loadImage(this, rewardDetails.getRewardImg(), imageReward);
        }

        // Each text is replaced only when non-empty, so blank fields in the response leave the
        // layout's default text in place.
        if (!StringUtils.isEmpty(rewardDetails.getRewardTitle()))
            textViewRewardTitle.setText(rewardDetails.getRewardTitle());
        if (!StringUtils.isEmpty(rewardDetails.getRewardSubTitle()))
            textViewRewardSubtitle.setText(rewardDetails.getRewardSubTitle());
        if (!StringUtils.isEmpty(rewardDetails.getRewardText()))
            textViewRewardText.setText(rewardDetails.getRewardText());
        if (!StringUtils.isEmpty(rewardDetails.getRewardDesc()))
            textViewRewardDescription.setText(rewardDetails.getRewardDesc());
        if (!StringUtils.isEmpty(rewardDetails.getRewardButton()))
            buttonNotNow.setText(rewardDetails.getRewardButton());
        if (!StringUtils.isEmpty(rewardDetails.getRewardClaimButton()))
            buttonDone.setText(rewardDetails.getRewardClaimButton());

        // The countdown runs only for item codes 1 and 5 with a non-empty expiry date. Every other
        // case shows the next-reward message instead, using promoText when present.
        if ((treasureChestResponse.getRewardItem() == 1 ||
                treasureChestResponse.getRewardItem() == 5) &&
                !TextUtils.isEmpty(rewardDetails.getExpiryDate())) {
            startExpiryTimeCountDown();
            groupDealTimer.setVisibility(View.VISIBLE);
            textViewNextRewardMsg.setVisibility(View.GONE);
        } else {
            groupDealTimer.setVisibility(View.GONE);
            textViewNextRewardMsg.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(rewardDetails.getPromoText()))
                textViewNextRewardMsg.setText(rewardDetails.getPromoText());
        }


    }

    /**
     * Reads the hours, minutes and seconds left from DateValidator as time[0], time[1] and
     * time[2]. When all three are zero or less, it leaves at once through the dispatcher.
     * Otherwise each tick recomputes the difference from the same expiry string, so the display
     * follows the clock rather than a decremented counter.
     */
    private void startExpiryTimeCountDown() {
        final String expiry = treasureChestResponse.getRewardItemDetails().getExpiryDate();
        int[] time = DateValidator.getInstance().getTimeDifference(expiry);

        // Leave the screen once the deal has expired, otherwise refresh the timer every second
        if (time[0] <= 0 && time[1] <= 0 && time[2] <= 0) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            groupDealTimer.setVisibility(View.VISIBLE);
            // A fixed English locale keeps the %02d output in ASCII digits whatever the device
            // language. For example, time {1, 5, 9} shows as 01, 05 and 09.
            final Locale locale = new Locale("en");

            runnable = new Runnable() {
                @Override
                public void run() {

                    int[] time = DateValidator.getInstance().getTimeDifference(expiry);

                    // Returning without reposting ends the loop once the deal has expired.
                    if (time[0] <= 0 && time[1] <= 0 && time[2] <= 0) {
                        getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }

                    textViewHourText.setText(String.format(locale, "%02d", time[0]));
                    textViewMinutesText.setText(String.format(locale, "%02d", time[1]));
                    textViewSecondsText.setText(String.format(locale, "%02d", time[2]));

                    // Reposting on the root view's handler repeats the tick about once a second,
                    // until expiry or until onDestroy removes the runnable.
                    rootView.postDelayed(this, 1000L);
                }
            };
            // The first tick runs on the next main-loop pass rather than after a second, so the
            // digits fill in at once.
            rootView.post(runnable);
        }
    }

    /**
     * Outside introduce mode it reports one event before leaving. For item codes 1 and 5 with
     * details, it sends treasure_chest_not_now with the offer id when set. In every other case it
     * sends treasure_chest_cancel. Both are tagged with the saved account type and the inherited
     * personalizationSource, and the screen is left in every case.
     */
    @OnClick(R.id.button_not_now)
    public void onNotNowButtonClick() {
        if (!isIntroduce) {
            RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
            if (treasureChestResponse != null && treasureChestResponse.getRewardItemDetails() != null &&
                    (treasureChestResponse.getRewardItem() == 1 ||
                            treasureChestResponse.getRewardItem() == 5)) {
                request.setEventName("treasure_chest_not_now");
                request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
                if (treasureChestResponse.getRewardItemDetails().getOfferId() != null)
                    request.setOfferId(treasureChestResponse.getRewardItemDetails().getOfferId());
            } else {
                request.setEventName("treasure_chest_cancel");
                request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
            }
            request.setSource(personalizationSource);
            treasureRewardPresenter.registerPersonalizationEvent(request);
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Does nothing without a response or in introduce mode. Code 5 reports a view-deal event and
     * opens the subscription screen with the promo code only when both offer id and promo code
     * exist, but leaves this screen either way. Code 1 needs details: it reports the event and
     * opens offer details with the offer id and any non-empty expiry. Codes 2 and 3 open the
     * categories or play-win screen. Other codes do nothing.
     */
    @OnClick(R.id.button_done)
    public void onDoneButtonClick() {
        if (treasureChestResponse == null || isIntroduce)
            return;

        switch (treasureChestResponse.getRewardItem()) {
            case 5:
                if (treasureChestResponse.getRewardItemDetails() != null &&
                        treasureChestResponse.getRewardItemDetails().getOfferId() != null &&
                        treasureChestResponse.getRewardItemDetails().getPromoCode() != null) {
                    RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();

                    request.setEventName("treasure_chest_view_deal");
                    request.setSource(personalizationSource);
                    request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
                    if (treasureChestResponse.getRewardItemDetails().getOfferId() != null)
                        request.setOfferId(treasureChestResponse.getRewardItemDetails().getOfferId());

                    treasureRewardPresenter.registerPersonalizationEvent(request);
                    Intent intent = new Intent(this, SpecialOfferSubscriptionActivity.class);

                    if (treasureChestResponse.getRewardItemDetails().getPromoCode() != null)
                        intent.putExtra("GIFT_CODE", treasureChestResponse.getRewardItemDetails().getPromoCode());

                    startActivity(intent);
                }
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                if (treasureChestResponse.getRewardItemDetails() != null) {
                    RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();

                    request.setEventName("treasure_chest_view_deal");
                    request.setSource(personalizationSource);
                    request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
                    if (treasureChestResponse.getRewardItemDetails().getOfferId() != null)
                        request.setOfferId(treasureChestResponse.getRewardItemDetails().getOfferId());

                    treasureRewardPresenter.registerPersonalizationEvent(request);
                    Intent intent = new Intent(this, OfferDetailsActivity.class);

                    if (treasureChestResponse.getRewardItemDetails().getOfferId() != null)
                        intent.putExtra("OFFER_ID_KEY", treasureChestResponse.getRewardItemDetails().getOfferId());
                    if (treasureChestResponse.getRewardItemDetails().getExpiryDate() != null &&
                            !treasureChestResponse.getRewardItemDetails().getExpiryDate().isEmpty())
                        intent.putExtra("OFFER_EXPIRY_KEY", treasureChestResponse.getRewardItemDetails().getExpiryDate());


                    startActivity(intent);
                    getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            case 2:
                Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getCategoriesActivity(this);
                intent.putExtra("categoryId", 9);
                startActivity(intent);
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3:
                Intent intentPlayWin = new Intent(this, PlayWinActivity.class);
                startActivity(intentPlayWin);
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    /**
     * Leaves this introduce screen through the dispatcher, then starts a new instance with the
     * same response and IS_INTRODUCE false. That new instance takes the detail branch of initUI.
     */
    private void navigateToRewardDetail() {
        getOnBackPressedDispatcher().onBackPressed();
        Intent intent = new Intent(TreasureRewardActivity.this, TreasureRewardActivity.class);
        intent.putExtra("TREASURE_DATA", treasureChestResponse);
        intent.putExtra("IS_INTRODUCE", false);
        startActivityForResult(intent, 2145);
    }

    /**
     * Reached through the back callback. RESULT_OK is set before finish, so the caller sees the
     * same result whether the user pressed back, a button, or the screen closed on expiry or after
     * the animation.
     */
    private void onBackButtonPressed() {
        try {
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * The listener is only attached in introduce mode, so reaching the animation end always means
     * moving on to the detail screen.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        navigateToRewardDetail();
    }

    /**
     * The runnable is removed first so no further tick is queued. The presenter is disposed last,
     * as its view goes away.
     */
    @Override
    protected void onDestroy() {
        if (rootView != null && runnable != null)
            rootView.removeCallbacks(runnable);
        super.onDestroy();
        if (treasureRewardPresenter != null)
            treasureRewardPresenter.dispose();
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
    public void logOut() {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
