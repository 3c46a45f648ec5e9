/*
 * Hosts the subscription fragment. onCreate reads the offer id, promo code, expiry, food-platform
 * flag and open source from the launching Intent, then builds the fragment and registers the back
 * handler. The fragment factory it uses depends on whether an offer id or promo code was passed.
 * Back presses return RESULT_OK only when the fragment reports a subscribed offer.
 */
package ae.quavivik.smiles.smilessubscription;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription.SmilesSubscriptionFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.hilt.android.AndroidEntryPoint;

import org.apache.commons.lang3.StringUtils;

/**
 * SmilesSubscriptionActivity is the Fragment container for subscription screen
 * Delegates all its functionality to {@link SmilesSubscriptionFragment}
 */

@AndroidEntryPoint
public class SmilesSubscriptionActivity extends Hilt_SmilesSubscriptionActivity {

    @SuppressLint(value = "NonConstantResourceId")
    @BindView(R.id.content_child)
    FrameLayout contentChildFrameLayout;

    private String promoCode;

    private String expiry;

    private SmilesSubscriptionFragment fragment;

    private String offerId;

    private boolean isFoodPlatform;

    private String openSource;

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    private void initUI() {
        initToolBar();

        // On the food platform the container's margins are zeroed; the cast requires its layout
        // params to be CoordinatorLayout params, or it throws ClassCastException.
        if (isFoodPlatform) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) contentChildFrameLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            contentChildFrameLayout.setLayoutParams(layoutParams);
        }
        // StringUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both
        // take the first branch. With offerId null but promoCode set, the second branch runs and
        // passes the null offerId through.
        if (StringUtils.isEmpty(offerId) && StringUtils.isEmpty(promoCode)) {
            fragment = SmilesSubscriptionFragment.Companion.newInstance(personalizationSource, openSource, true,
                    isFoodPlatform);
        } else {
            fragment = SmilesSubscriptionFragment.Companion.newInstance(openSource, true, offerId, promoCode, expiry, isFoodPlatform);
        }
        replaceDetailsFragment(fragment);
    }

    private void onBackButtonPressed() {
           // The caller sees success only after a subscription; otherwise the screen closes with
           // the default cancelled result.
           if ((fragment != null) && fragment.isOfferSubscribed()){
               setResult(RESULT_OK);
               finish();
           } else {
            finish();
           }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smiles_subscription);
        ButterKnife.bind(this);
        offerId = getIntent().getStringExtra("OFFER_ID_KEY");
        promoCode = getIntent().getStringExtra("PROMO_CODE_KEY");
        expiry = getIntent().getStringExtra("EXPIRY_KEY");
        isFoodPlatform = getIntent().getBooleanExtra("foodPlatform", false);
        openSource = getIntent().getStringExtra("OPEN_SOURCE_KEY");
        // initUI needs the extras read first, since it picks the fragment from them, and needs
        // ButterKnife.bind done first, since it uses contentChildFrameLayout.
        initUI();
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes the screen without setting a result, unlike the back
            // handler.
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
