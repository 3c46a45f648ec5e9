/*
 * Declares the Dagger component that injects an AccountInterestsActivity, taking dependencies from
 * AppComponent and bindings from AccountsInterestMvpModule.
 */
package ae.quavivik.smiles.settings.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.settings.AccountInterestsActivity;
import ae.quavivik.smiles.settings.di.module.AccountsInterestMvpModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {AccountsInterestMvpModule.class})
public interface AccountInterestComponent
{
    void injectAccountInterestsActivity(AccountInterestsActivity baseActivity);
}
