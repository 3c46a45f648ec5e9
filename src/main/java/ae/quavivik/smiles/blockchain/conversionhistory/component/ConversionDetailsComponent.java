/*
 * Declares the injection graph for the conversion details screen, built from AppComponent's
 * bindings plus the view supplied by ConversionDetailsMvpModule.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.component;

import ae.quavivik.smiles.blockchain.conversionhistory.ConversionDetailsActivity;
import ae.quavivik.smiles.blockchain.conversionhistory.module.ConversionDetailsMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ConversionDetailsMvpModule.class)
public interface ConversionDetailsComponent {
    /**
     * Fills the activity's injected fields; the implementation builds a new presenter on each
     * call.
     */
    void injectConversionDetailsActivity(ConversionDetailsActivity conversionDetailsActivity);
}
