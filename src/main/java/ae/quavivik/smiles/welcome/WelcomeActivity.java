/*
 * Lists the mega promo offers passed in by the launching intent in a two-column grid and lets the
 * user claim one through WelcomePresenter. onCreate builds the Dagger component to inject the
 * presenter, binds the recycler and fills it, and finishes at once when there are no offers. A
 * selected offer is remembered and sent to the presenter, whose result comes back through
 * onBuyMegaPromoSuccess or onBuyMegaPromoFailure. On success the screen either hands over to
 * PromoSummaryActivity or shows a points dialog.
 */
package ae.quavivik.smiles.welcome;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.core.models.welcome.buymegapromo.BuyMegaPromoResponse;
import ae.quavivik.smiles.core.models.welcome.getmegapromos.GetMegaPromosResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.WelcomePointDialog;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.PromoOfferSelected;
import ae.quavivik.smiles.offerslisting.adapters.AllDealsAdapter;
import ae.quavivik.smiles.welcome.di.component.DaggerWelcomeComponent;
import ae.quavivik.smiles.welcome.di.module.WelcomeMvpModule;
import ae.quavivik.smiles.welcome.mvp.WelcomeContract;
import ae.quavivik.smiles.welcome.mvp.WelcomePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WelcomeActivity extends BaseActivity implements PromoOfferSelected, WelcomeContract.View {

    @Inject
    WelcomePresenter welcomePresenter;
    @BindView(R.id.dealsRecycler)
    RecyclerView dealsRecycler;

    /**
     * Last offer passed to onOfferSelected; onBuyMegaPromoSuccess reads it, so it must be set
     * before the presenter reports back.
     */
    private OfferModel offerModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set, hence before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection fills welcomePresenter, which has to happen before any offer can be selected.
        DaggerWelcomeComponent.builder().welcomeMvpModule(new WelcomeMvpModule(this))
                .appComponent(appComponent).build().injectWelcomeActivity(this);
        GetMegaPromosResponse megaPromosResponseOutput = getIntent().getParcelableExtra("MEGA_PROMO_OUTPUT_KEY");
        ButterKnife.bind(this);
        initUI();
        // Runs after bind and initUI because it sets the adapter on dealsRecycler and may finish
        // the screen.
        onGetDealsSuccess(megaPromosResponseOutput);
    }


    private void initUI() {
        dealsRecycler.addItemDecoration(new MarginDecoration(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        dealsRecycler.setLayoutManager(gridLayoutManager);
    }

    private void onGetDealsSuccess(GetMegaPromosResponse body) {
        if (body != null && body.getOffers() != null && !body.getOffers().isEmpty()) {
            // The new-flag option is always passed as false from this screen.
            boolean showNewFlagUnLikeProcess = false;
            boolean useNewOffersList = true;
            // use_new_offers_list is consulted only when remote_config_flag is on; with the flag
            // off the list setting stays true.
            if (firebaseRemoteConfig.getBoolean("remote_config_flag")) {
                useNewOffersList = firebaseRemoteConfig.getBoolean("use_new_offers_list");
            }

            AllDealsAdapter allDealsAdapter = new AllDealsAdapter(body.getOffers(), this, true, useNewOffersList, showNewFlagUnLikeProcess);
            allDealsAdapter.notifyDataSetChanged();
            dealsRecycler.setAdapter(allDealsAdapter);
        } else
            finish();
    }

    @Override
    public void onOfferSelected(OfferModel offerModel) {
        this.offerModel = offerModel;
        welcomePresenter.buyMegaPromo(offerModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips dispose when the presenter was never set.
        if (welcomePresenter != null) {
            welcomePresenter.dispose();
        }
    }

    @Override
    public void onBuyMegaPromoSuccess(BuyMegaPromoResponse buyMegaPromoResponse) {
        // Status 1 opens the summary when the offer has an id, otherwise shows the bonus points if
        // present; -1 shows a generic error. Any other status, for example 0, does nothing.
        if (buyMegaPromoResponse.getPaymentStatus() == 1) {
            if (offerModel.getOfferId() != null) {
                openPromoSummary(buyMegaPromoResponse);
            } else if (buyMegaPromoResponse.getBonusAmount() != null)
                showWelcomePointsDialog(buyMegaPromoResponse.getBonusAmount());
        } else if (buyMegaPromoResponse.getPaymentStatus() == -1)
            showErrorDialog(getString(R.string.null_error));
    }

    private void openPromoSummary(BuyMegaPromoResponse buyMegaPromoResponse) {
        // Finishing first removes this screen, so closing the summary does not return to the offer
        // list.
        finish();
        Intent intent = new Intent(this, PromoSummaryActivity.class);
        // The number is added only when present, so the summary reads null otherwise.
        if (buyMegaPromoResponse.getTransactionNo() != null)
            intent.putExtra("TRANSACTION_NUMBER", buyMegaPromoResponse.getTransactionNo());
        intent.putExtra("IMAGE_URL_KEY", offerModel.getImageURL());
        intent.putExtra("PROMO_OFFER_KEY", offerModel);
        startActivity(intent);
    }


    @Override
    public void onBuyMegaPromoFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() {

    }

    private void showWelcomePointsDialog(String ptsEarned) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WelcomePointDialog welcomePointDialog = WelcomePointDialog.newInstance(ptsEarned);
        // Confirming the dialog closes the welcome screen; setCancelable(false) stops back presses
        // or outside touches from dismissing it.
        welcomePointDialog.onPositive(v -> {
            finish();
        });
        welcomePointDialog.setCancelable(false);
        // The dialog is shown only while the activity is alive, so a result arriving after the
        // screen closed shows nothing.
        if (!this.isDestroyed() && !this.isFinishing())
            welcomePointDialog.show(fragmentManager, welcomePointDialog.getClass().getSimpleName());
    }
}
