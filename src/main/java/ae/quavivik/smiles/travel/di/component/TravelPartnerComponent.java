/*
 * Dagger component for TravelPartnerWebActivity, built from TravelPartnerMvpModule's view and
 * AppComponent's repository; injectClearTripWebActivity sets the activity's presenter.
 */
package ae.quavivik.smiles.travel.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.travel.TravelPartnerWebActivity;
import ae.quavivik.smiles.travel.di.module.TravelPartnerMvpModule;

import dagger.Component;

@Component(
    modules = {TravelPartnerMvpModule.class},
    dependencies = {AppComponent.class}
)
public interface TravelPartnerComponent {
    void injectClearTripWebActivity(TravelPartnerWebActivity activity);
}
