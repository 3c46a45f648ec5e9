/*
 * Declares how a GiftPreviewActivity is injected, using bindings from AppComponent and
 * GiftPreviewActivityMvpModule; DaggerGiftPreviewComponent implements it and its builder requires
 * both.
 */
package ae.quavivik.smiles.gifting.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.GiftPreviewActivity;
import ae.quavivik.smiles.gifting.di.module.GiftPreviewActivityMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {GiftPreviewActivityMvpModule.class})
public interface GiftPreviewComponent {
    void injectGiftPreviewActivity(GiftPreviewActivity giftPreviewActivity);
}
