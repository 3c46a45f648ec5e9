/*
 * Declares the injection method for GiftReceivedActivity, backed by AppComponent and
 * GiftReceivedActivityMvpModule; DaggerGiftReceivedComponent implements it and needs both to
 * build.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftReceivedActivity;
import ae.quavivik.smiles.gifting.di.module.GiftReceivedActivityMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {GiftReceivedActivityMvpModule.class})
public interface GiftReceivedComponent {
    void injectGiftReceiveActivity(GiftReceivedActivity giftReceivedActivity);
}
