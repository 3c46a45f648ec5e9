/*
 * Declares how a GiftSentActivity receives its dependencies from AppComponent and
 * GiftSentMvpModule; DaggerGiftSentComponent implements it and its builder requires both.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftSentActivity;
import ae.quavivik.smiles.gifting.di.module.GiftSentMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {GiftSentMvpModule.class})
public interface GiftSentComponent {
    void injectGiftSentActivity(GiftSentActivity giftSentActivity);
}
