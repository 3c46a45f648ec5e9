/*
 * Hosts the smart-pay setup screen. It sets up the toolbar, then reuses the fragment already in
 * main_body or adds a new one that carries the intent extras. Finally it injects itself through a
 * component built from the app component and a module holding that fragment, the optional account
 * extra and the categoryId extra.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.devices.smartpay_setup.dagger.DaggerSmartPaySetupComponent;
import ae.quavivik.smiles.devices.smartpay_setup.dagger.SmartPaySetupModule;

import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.ButterKnife;

public class SmartPaySetupActivity extends BaseActivity {
    @Inject
    SmartPaySetupPresenter mPresenter;

    PaymentAccount mAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_pay_setup);
        ButterKnife.bind(this);
        intiUI();

        SmartPaySetupFragment fragment;

        // After recreation the fragment manager restores the fragment, so reusing it avoids adding
        // a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.main_body) != null) {

            fragment = (SmartPaySetupFragment) getSupportFragmentManager().findFragmentById(R.id.main_body);

        } else {
            fragment = new SmartPaySetupFragment();
            // The fragment receives the same extras, which it later forwards to the order summary
            // on confirm.
            fragment.setArguments(getIntent().getExtras());
            replaceDetailsFragment(fragment);
        }

        if (getIntent().getExtras() != null)
        {
            // mAccount stays null when the extra is absent, and the module then receives null.
            if (getIntent().getExtras().containsKey("account"))
                mAccount = (PaymentAccount) getIntent().getExtras().getParcelable("account");
        }

        // This runs after the fragment is chosen because the module takes that fragment as the
        // screen's view.
        DaggerSmartPaySetupComponent.builder()
                .appComponent(((AppControl) getApplication()).getAppComponent())
                .smartPaySetupModule(new SmartPaySetupModule(fragment, mAccount, getIntent().getExtras().getString("categoryId")))
                .build().inject(this);
    }

    private void intiUI() {

        initToolBar();
        displayBackButton();
        setToolBarTitle(R.string.device_purchase);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through the back dispatcher, so it behaves exactly like the
        // system back action.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
