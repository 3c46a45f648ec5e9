/*
 * Declares the injection graph for the conversion history screen, combining AppComponent's
 * bindings with the view supplied by ConversionHistoryMvpModule.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.component;

import ae.quavivik.smiles.blockchain.conversionhistory.ConversionHistoryActivity;
import ae.quavivik.smiles.blockchain.conversionhistory.module.ConversionHistoryMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ConversionHistoryMvpModule.class)
public interface ConversionHistoryComponent {
    /**
     * Fills the activity's injected fields; each call gets a newly built presenter from the
     * implementation.
     */
    void injectConversionHistoryActivity(ConversionHistoryActivity conversionHistoryActivity);
}
