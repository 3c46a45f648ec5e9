/*
 * Declares injection for GiftMessageActivity, using AppComponent and GiftingMessageMvpModule;
 * DaggerGiftingMessageComponent implements it and requires both before building.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftMessageActivity;
import ae.quavivik.smiles.gifting.di.module.GiftingMessageMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {GiftingMessageMvpModule.class})
public interface GiftingMessageComponent {
    void injectGiftMessageActivity(GiftMessageActivity activity);
}
