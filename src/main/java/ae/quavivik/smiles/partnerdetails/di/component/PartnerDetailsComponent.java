/*
 * Declares the single injection entry point for the partner details screen, taking the view from
 * PartnerDetailsMvpModule and the rest from AppComponent.
 */
package ae.quavivik.smiles.partnerdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.partnerdetails.PartnerDetailsActivity;
import ae.quavivik.smiles.partnerdetails.di.module.PartnerDetailsMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = PartnerDetailsMvpModule.class)
public interface PartnerDetailsComponent {
    void injectDiscountPartnerDetails(PartnerDetailsActivity partnerDetailsActivity);
}
