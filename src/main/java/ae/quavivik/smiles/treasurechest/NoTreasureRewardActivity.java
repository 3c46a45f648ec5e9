/*
 * Shows the empty-chest result screen. The animation is picked from the app language and the text
 * comes from an optional "TREASURE_DATA" extra, falling back to the layout's own text. Both system
 * back and the Done button end up in onBackButtonPressed, so the caller always receives RESULT_OK.
 */
package ae.quavivik.smiles.treasurechest;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestResponse;
import ae.quavivik.smiles.core.models.gamification.gettreasurechest.TreasureChestRewardDetails;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import org.apache.commons.lang3.StringUtils;

public final class NoTreasureRewardActivity extends BaseActivity {

    @BindView(R.id.button_done)
    Button buttonDone;
    @BindView(R.id.textview_reward_msg)
    TextView textViewRewardMsg;
    @BindView(R.id.textview_title)
    TextView textViewTitle;
    @BindView(R.id.textview_description)
    TextView textViewDescription;
    @BindView(R.id.imageview_box)
    LottieAnimationView lottieAnimationView;
    /**
     * Null when the extra is missing or has no intro details. initUI then leaves the layout
     * defaults in place.
     */
    private TreasureChestRewardDetails treasureChestRewardDetails;

    /**
     * Enabled from creation, so every back press is intercepted by this screen.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    private void initUI() {
        if (treasureChestRewardDetails != null) {
            // Progress 1.0 places the animation at its last frame, so the open chest is shown
            // without playing the animation.
            lottieAnimationView.setProgress(1.0f);
            // Each text is replaced only when non-empty, and is trimmed. An empty or null title
            // keeps the layout's text.
            if (!StringUtils.isEmpty(treasureChestRewardDetails.getRewardTitle()))
                textViewTitle.setText(treasureChestRewardDetails.getRewardTitle().trim());
            if (!StringUtils.isEmpty(treasureChestRewardDetails.getRewardSubTitle()))
                textViewRewardMsg.setText(treasureChestRewardDetails.getRewardSubTitle().trim());
            if (!StringUtils.isEmpty(treasureChestRewardDetails.getRewardDesc()))
                textViewDescription.setText(treasureChestRewardDetails.getRewardDesc().trim());
            if (!StringUtils.isEmpty(treasureChestRewardDetails.getRewardButton()))
                buttonDone.setText(treasureChestRewardDetails.getRewardButton().trim());
        }
    }

    private void onBackButtonPressed() {
        // The result is set before finish so it reaches the caller.
        this.setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_treasure_reward);
        // Must run before initUI, which writes to the bound fields.
        ButterKnife.bind(this);
        int resId;
        // The comparison ignores case, so "AR" also picks the Arabic animation. A null language is
        // simply not equal, so the default animation is used.
        if ("ar".equalsIgnoreCase(SharedPreferencesManager.getInstance().getAppLanguage())) {
            resId = R.raw.empty_treasure_chest_ar;
        } else {
            resId = R.raw.empty_treasure_chest;
        }
        // The composition loads asynchronously and is applied to the view only when the listener
        // fires.
        LottieCompositionFactory.fromRawRes(NoTreasureRewardActivity.this, resId)
                .addListener(lottieComposition -> lottieAnimationView.setComposition(lottieComposition));
        if (getIntent() != null && getIntent().hasExtra("TREASURE_DATA")) {
            TreasureChestResponse treasureChestResponse = getIntent().getParcelableExtra("TREASURE_DATA");
            if(treasureChestResponse != null) treasureChestRewardDetails = treasureChestResponse.getRewardIntroduce();
        }
        initUI();
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @OnClick(R.id.button_done)
    public void onDoneButtonClick() {
        // Goes through the dispatcher rather than calling finish directly, so Done takes the same
        // RESULT_OK path as system back.
        getOnBackPressedDispatcher().onBackPressed();
    }
}
