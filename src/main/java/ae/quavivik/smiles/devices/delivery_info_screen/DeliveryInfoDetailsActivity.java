/*
 * Hosts the delivery info detail fragment and injects its presenter. On a fresh start it creates
 * the fragment with the launching intent's extras; after recreation it reuses the fragment the
 * fragment manager restored. Dagger injection runs only after the fragment reference is set,
 * because the module takes that fragment as its view along with the "categoryId" extra.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.devices.delivery_info_screen.dagger.DaggerDeliveryInfoComponent;
import ae.quavivik.smiles.devices.delivery_info_screen.dagger.DeliveryInfoModule;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import javax.inject.Inject;

public class DeliveryInfoDetailsActivity extends BaseActivity {

    DeliveryInfoDetailFragment deliveryInfoDetailFragment;

    @Inject
    DeliveryInfoPresenter mPresenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment; this relies on onCreate having assigned
        // deliveryInfoDetailFragment first.
        deliveryInfoDetailFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info_details);
        ButterKnife.bind(this);
        // After a configuration change the fragment manager has already restored the fragment, so
        // reusing it avoids stacking a second copy.
        if(getSupportFragmentManager().findFragmentById(R.id.content_child) != null) {
            deliveryInfoDetailFragment = (DeliveryInfoDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_child);
        }else {
            deliveryInfoDetailFragment = new DeliveryInfoDetailFragment();
            deliveryInfoDetailFragment.setArguments(getIntent().getExtras());
            replaceDetailsFragment(deliveryInfoDetailFragment);
        }

        // Intent extras must be present here; a launch without extras throws a
        // NullPointerException when reading categoryId.
        DaggerDeliveryInfoComponent.builder()
                .appComponent(((AppControl) getApplication()).getAppComponent())
                .deliveryInfoModule(new DeliveryInfoModule(deliveryInfoDetailFragment, getIntent().getExtras().getString("categoryId")))
                .build().inject(this);
        intiUI();
    }

    private void intiUI() {
        initToolBar();
        displayBackButton();
        setToolBarTitle(R.string.delivery_info);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the back dispatcher, so up and the system back
        // button behave the same.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
