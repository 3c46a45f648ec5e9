/*
 * Declares the injector that fills a ChooseProgramsToAddActivity using the shared AppComponent and
 * the bindings from LoyaltyProgramsListMvpModule named in its annotation.
 */
package ae.quavivik.smiles.blockchain.addmembership.component;

import ae.quavivik.smiles.blockchain.addmembership.ChooseProgramsToAddActivity;
import ae.quavivik.smiles.blockchain.addmembership.module.LoyaltyProgramsListMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {LoyaltyProgramsListMvpModule.class})
public interface LoyaltyProgramsListComponent {

    void injectChooseProgramsActivity(ChooseProgramsToAddActivity activity);
}
