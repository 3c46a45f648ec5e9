/*
 * Hosts the phone details fragment and wires its presenter through Dagger. On recreation the
 * fragment already in main_body is reused; otherwise a new one receives the intent extras as its
 * arguments.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.devices.smart_phone_detail.dagger.DaggerSmartPhoneDetailsComponent;
import ae.quavivik.smiles.devices.smart_phone_detail.dagger.SmartPhoneDetailsModule;

import android.os.Bundle;

import javax.inject.Inject;

import butterknife.ButterKnife;

public class SmartPhoneDetailsActivity extends BaseActivity {

    @Inject
    SmartPhonesDetailsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_phone_details);
        ButterKnife.bind(this);

        SmartPhonesDetailsFragment mFragment;
        if (getSupportFragmentManager().findFragmentById(R.id.main_body) != null) {
            mFragment = (SmartPhonesDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.main_body);
        } else {
            mFragment = new SmartPhonesDetailsFragment();
            mFragment.setArguments(getIntent().getExtras());
            replaceFragment(mFragment);
        }

        // Injection runs after the fragment is resolved because the module takes it as the view,
        // along with the categoryId extra. The intent must carry extras, since they are read here
        // without a null check.
        DaggerSmartPhoneDetailsComponent.builder()
                .appComponent(((AppControl) getApplication()).getAppComponent())
                .smartPhoneDetailsModule(new SmartPhoneDetailsModule(mFragment, getIntent().getExtras().getString("categoryId")))
                .build().inject(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the back dispatcher, so it behaves like the back key,
        // including any registered callbacks.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
