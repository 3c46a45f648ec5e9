/*
 * Declares injection for GiftingDetailsActivity with bindings from AppComponent and
 * GiftingDetailsMvpModule; DaggerGiftingDetailsComponent implements it and refuses to build
 * without either one.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftingDetailsActivity;
import ae.quavivik.smiles.gifting.di.module.GiftingDetailsMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {GiftingDetailsMvpModule.class})
public interface GiftingDetailsComponent {
    void injectGiftingDetailsActivity(GiftingDetailsActivity giftingDetailsActivity);
}
