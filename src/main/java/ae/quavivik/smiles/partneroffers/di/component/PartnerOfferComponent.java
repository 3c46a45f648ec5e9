/*
 * Dagger component that combines the app-wide AppComponent's bindings with the view binding from
 * PartnerOfferMvpModule. Its single method injects those dependencies into a
 * PartnerOffersActivity.
 */
package ae.quavivik.smiles.partneroffers.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.partneroffers.PartnerOffersActivity;
import ae.quavivik.smiles.partneroffers.di.module.PartnerOfferMvpModule;

import dagger.Component;

/**
 * This is a dagger component.
 **/
@Component(
        dependencies = AppComponent.class,
        modules = PartnerOfferMvpModule.class
)
public interface PartnerOfferComponent {

    void injectPartnerOffersActivity(PartnerOffersActivity partnerOffersActivity);
}
