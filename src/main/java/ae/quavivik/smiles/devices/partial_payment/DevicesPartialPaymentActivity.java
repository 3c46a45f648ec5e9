/*
 * Hosts the device partial payment screen. onCreate puts a DevicesPartialPaymentFragment into
 * main_body, reusing one already there, and reads an optional PaymentAccount from the "account"
 * extra. It then builds the Dagger component with that fragment, the account and the "categoryId"
 * extra, so that mPresenter is injected. Card choices that arrive through CardSelectInterface are
 * passed on to the same fragment.
 */
package ae.quavivik.smiles.devices.partial_payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.devices.partial_payment.dagger.DaggerDevicesPartialPaymentComponent;
import ae.quavivik.smiles.devices.partial_payment.dagger.DevicesPartialPaymentModule;
import ae.quavivik.smiles.interfaces.CardSelectInterface;

import android.os.Bundle;

import javax.inject.Inject;

import butterknife.ButterKnife;

public class DevicesPartialPaymentActivity extends BaseActivity implements CardSelectInterface {

    @Inject
    DevicesPartialPaymentPresenter mPresenter;
    private DevicesPartialPaymentFragment devicesPartialPaymentFragment;
    private PaymentAccount paymentAccount;

    private void intiUI() {

        initToolBar();
        displayBackButton();
        setToolBarTitle(R.string.payment_cap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_partial_payment);
        ButterKnife.bind(this);
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than replaced. That keeps the one on screen as the fragment the module and
        // selectCreditCard talk to.
        if (getSupportFragmentManager().findFragmentById(R.id.main_body) != null)
            devicesPartialPaymentFragment = (DevicesPartialPaymentFragment) getSupportFragmentManager().findFragmentById(R.id.main_body);
        else
        {
            devicesPartialPaymentFragment = new DevicesPartialPaymentFragment();
            devicesPartialPaymentFragment.setArguments(getIntent().getExtras());
            replaceDetailsFragment(devicesPartialPaymentFragment);
        }

        // paymentAccount stays null when there are no extras or no "account" key, and the module
        // is then built with null.
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("account"))
            paymentAccount= getIntent().getExtras().getParcelable("account");
        // Injection must come after the fragment is resolved, because the module takes that
        // instance; mPresenter is null until inject(this) returns.
        DaggerDevicesPartialPaymentComponent.builder()
                .appComponent(((AppControl) getApplication()).getAppComponent())
                .devicesPartialPaymentModule(new DevicesPartialPaymentModule(devicesPartialPaymentFragment,
                        paymentAccount,getIntent().getStringExtra("categoryId")))
                .build().inject(this);

        intiUI();
    }


    @Override
    public boolean onSupportNavigateUp() {
    	// Up navigation goes through the back dispatcher so registered back callbacks run as for a
    	// system back; returning true marks it handled.
    	getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void selectCreditCard(CreditCard item, int position, boolean isAddMoreCards) {
        if (devicesPartialPaymentFragment != null)
            devicesPartialPaymentFragment.selectCreditCard(item,position,isAddMoreCards);
    }



}
