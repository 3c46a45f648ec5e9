/*
 * Declares the injector for ConvertActivity, drawing on AppComponent and ConvertMvpModule;
 * DaggerConvertComponent implements it and sets the activity's presenter.
 */
package ae.quavivik.smiles.blockchain.convert.component;

import ae.quavivik.smiles.blockchain.convert.ConvertActivity;
import ae.quavivik.smiles.blockchain.convert.module.ConvertMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ConvertMvpModule.class)
public interface ConvertComponent {

    void injectConvertActivity(ConvertActivity activity);
}
