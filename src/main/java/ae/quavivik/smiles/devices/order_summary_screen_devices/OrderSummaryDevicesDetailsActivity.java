/*
 * Hosts the order summary fragment in R.id.main_body. It reuses a fragment the fragment manager
 * already holds, or creates one with the launching intent's extras. It then builds the Dagger
 * component with that fragment and the categoryId extra and injects the presenter. It also sets up
 * the toolbar with a back button.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.devices.order_summary_screen_devices.dagger.DaggerOrderSummaryDevicesComponent;
import ae.quavivik.smiles.devices.order_summary_screen_devices.dagger.OrderSummaryDevicesModule;

import android.os.Bundle;

import javax.inject.Inject;

import butterknife.ButterKnife;

public class OrderSummaryDevicesDetailsActivity extends BaseActivity {

    @Inject
    OrderSummaryDevicesPresenter mPresenter;

    private void intiUI() {
        initToolBar();
        displayBackButton();
        setToolBarTitle(R.string.order_summary);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_summary_details);
        ButterKnife.bind(this);
        intiUI();
        OrderSummaryDevicesFragment orderSummaryDevicesFragment;
        // After recreation the fragment manager already holds the earlier fragment, so no second
        // copy is added, and the module is built around whichever instance is shown.
        if (getSupportFragmentManager().findFragmentById(R.id.main_body) != null) {
            orderSummaryDevicesFragment = (OrderSummaryDevicesFragment) getSupportFragmentManager().findFragmentById(R.id.main_body);
        } else {
            orderSummaryDevicesFragment = new OrderSummaryDevicesFragment();
            orderSummaryDevicesFragment.setArguments(getIntent().getExtras());
            replaceDetailsFragment(orderSummaryDevicesFragment);
        }
        // Injection comes after the fragment is chosen because the module needs it. getExtras()
        // must be non-null here, since categoryId is read from it directly.
        DaggerOrderSummaryDevicesComponent.builder().appComponent(((AppControl) getApplication()).getAppComponent()).orderSummaryDevicesModule(new OrderSummaryDevicesModule(orderSummaryDevicesFragment, getIntent().getExtras().getString("categoryId"))).build().inject(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
