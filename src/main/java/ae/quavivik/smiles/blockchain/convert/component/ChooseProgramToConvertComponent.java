/*
 * Declares the injector for ChooseProgramsToConvertActivity, drawing on AppComponent and
 * ChooseProgramToConvertMvpModule; DaggerChooseProgramToConvertComponent implements it and sets
 * the activity's presenter.
 */
package ae.quavivik.smiles.blockchain.convert.component;

import ae.quavivik.smiles.blockchain.convert.ChooseProgramsToConvertActivity;
import ae.quavivik.smiles.blockchain.convert.module.ChooseProgramToConvertMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {ChooseProgramToConvertMvpModule.class})
public interface ChooseProgramToConvertComponent {

    void injectChooseProgramsToConvertActivity(ChooseProgramsToConvertActivity activity);

}
