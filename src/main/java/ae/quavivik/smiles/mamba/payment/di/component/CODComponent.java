/*
 * Declares a Dagger component that combines AppComponent and CODMvpModule to fill the injectable
 * members of a CODActivity.
 */
package ae.quavivik.smiles.mamba.payment.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.payment.CODActivity;
import ae.quavivik.smiles.mamba.payment.di.module.CODMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = CODMvpModule.class)
public interface CODComponent {
    void injectCODActivity(CODActivity codActivity);
}
