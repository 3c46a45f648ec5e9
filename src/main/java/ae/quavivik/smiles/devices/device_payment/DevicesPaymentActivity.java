/*
 * Hosts the device payment screen. It sets up the toolbar with a back button, reuses the fragment
 * already in main_body or creates one from the launching intent's extras, and forwards card
 * selections received through CardSelectInterface to that fragment.
 */
package ae.quavivik.smiles.devices.device_payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.interfaces.CardSelectInterface;

import android.os.Bundle;

import butterknife.ButterKnife;

public class DevicesPaymentActivity extends BaseActivity implements CardSelectInterface {
    private DevicesPaymentFragment devicesPaymentFragment;

    private void intiUI() {
        initToolBar();
        displayBackButton();
        setToolBarTitle(R.string.payment_cap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_payment);
        ButterKnife.bind(this);
        intiUI();
        // After recreation the framework has already restored the fragment, so it is reused rather
        // than replaced with a second copy that would lose its state.
        if (getSupportFragmentManager().findFragmentById(R.id.main_body) != null) {
            devicesPaymentFragment = (DevicesPaymentFragment) getSupportFragmentManager().findFragmentById(R.id.main_body);
        } else {
            devicesPaymentFragment = new DevicesPaymentFragment();
            // The intent extras become the fragment's arguments, so the fragment reads its launch
            // data from there.
            devicesPaymentFragment.setArguments(getIntent().getExtras());
            replaceDetailsFragment(devicesPaymentFragment);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the back dispatcher, so any registered back callbacks run
        // just as for the system back key.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void selectCreditCard(CreditCard card, int navigationViewId, boolean isSelected) {
        // A selection arriving before onCreate has assigned the fragment is dropped.
        if (devicesPaymentFragment != null)
            devicesPaymentFragment.selectCreditCard(card,navigationViewId,isSelected);
    }

}
