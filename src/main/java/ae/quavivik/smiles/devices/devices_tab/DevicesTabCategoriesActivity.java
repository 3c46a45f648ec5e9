/*
 * Hosts the devices tab categories screen. On creation it inflates its layout and builds a
 * DevicesTabCategoriesComponent from the app-wide component to inject its presenter. It then sets
 * up the toolbar, adds a DevicesTabCategoriesFragment only when the main body container is empty,
 * registers a personalization event and records a tracking event. The injected presenter is shared
 * by notification marking and personalization registration, and it is disposed in onDestroy.
 */
package ae.quavivik.smiles.devices.devices_tab;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.devices.DevicesTabsCategories.DevicesTabCategoriesFragment;
import ae.quavivik.smiles.devices.devices_tab.di.component.DaggerDevicesTabCategoriesComponent;
import ae.quavivik.smiles.devices.devices_tab.di.component.DevicesTabCategoriesComponent;
import ae.quavivik.smiles.devices.devices_tab.di.module.DevicesTabCategoriesMvpModule;
import ae.quavivik.smiles.devices.devices_tab.mvp.DevicesTabCategoriesPresenter;
import ae.quavivik.smiles.di.component.AppComponent;

import android.os.Bundle;

import butterknife.ButterKnife;

import javax.inject.Inject;

import app.ui.view.BaseViewContract;

public class DevicesTabCategoriesActivity extends BaseActivity implements BaseViewContract {

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() { }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    /**
     * Assigned in onCreate and null before that call.
     */
    DevicesTabCategoriesComponent devicesTabCategoriesComponent;
    /**
     * Set by the component's inject method and null until that call runs in onCreate; onDestroy
     * therefore guards against null before disposing.
     */
    @Inject DevicesTabCategoriesPresenter devicesTabCategoriesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_payment);
        ButterKnife.bind(this);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();


        // Injection runs after super.onCreate and before any presenter use below; the module is
        // given this activity as its view.
        devicesTabCategoriesComponent = DaggerDevicesTabCategoriesComponent.builder()
                                            .devicesTabCategoriesMvpModule(new DevicesTabCategoriesMvpModule(this))
                                            .appComponent(appComponent)
                                            .build();
        devicesTabCategoriesComponent.injectDevicesTabCategoriesActivity(this);

        devicesTabCategoriesPresenter.setPersonalizationSource(personalizationSource);

        intiUI();


        // When the container already holds a fragment, nothing is created or replaced. Otherwise a
        // new fragment receives the intent's extras as its arguments, so it sees the same keys the
        // activity was started with.
        if (getSupportFragmentManager().findFragmentById(R.id.main_body) != null) {
            DevicesTabCategoriesFragment devicesTabCategoriesFragment =
                    (DevicesTabCategoriesFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.main_body);

        } else {
            DevicesTabCategoriesFragment devicesTabCategoriesFragment = new DevicesTabCategoriesFragment();
            // getExtras returns null when the intent carries no extras, and the fragment then gets
            // no arguments.
            Bundle bundle = getIntent().getExtras();
            devicesTabCategoriesFragment.setArguments(bundle);
            replaceDetailsFragment(devicesTabCategoriesFragment);
        }

        // The source is overwritten only when the extra is present; otherwise the field keeps the
        // value it already had.
        if (getIntent().hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource = getIntent().getStringExtra("PERSONALIZATION_EVENT_SOURCE");
        }

        registerPersonalizationEvent(personalizationSource);

        /* Trigger Adjust Event */
        AdjustHelper.trackEvent("5v75p9");
    }

    private void intiUI() {
        initToolBar();
        setToolBarTitle(R.string.devices_);
    }

    /**
     * Runs the base behaviour first, then passes the same message id to the presenter.
     */
    @Override
    public void markNotificationRead(String messageID) {
        super.markNotificationRead(messageID);
        devicesTabCategoriesPresenter.markNotificationRead(messageID);
    }

    /**
     * Sends the toolbar up action through the back-pressed dispatcher so it follows the same path
     * as a back press, then reports it as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * Disposes the presenter after the base teardown; the null check covers an activity destroyed
     * before injection ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (devicesTabCategoriesPresenter != null) {
            devicesTabCategoriesPresenter.dispose();
        }

    }

    /**
     * Builds a request from a fixed event name, the given source and the account type read from
     * the shared-preferences singleton, then hands it to the presenter.
     */
    private void registerPersonalizationEvent(String personalizationEventSource) {
        RegisterPersonalizationEventRequest registerPersonalizationEventRequest =
                new RegisterPersonalizationEventRequest();
        registerPersonalizationEventRequest.setEventName("latest_devices");
        registerPersonalizationEventRequest.setSource(personalizationEventSource);
        registerPersonalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        devicesTabCategoriesPresenter.registerPersonalizationEvent(registerPersonalizationEventRequest);
    }
}
