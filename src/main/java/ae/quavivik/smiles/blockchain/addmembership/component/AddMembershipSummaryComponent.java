/*
 * Declares the injector for AddMembershipSummaryActivity, which combines bindings from the shared
 * AppComponent with those of AddMembershipSummaryMvpModule to fill the activity's fields.
 */
package ae.quavivik.smiles.blockchain.addmembership.component;

import ae.quavivik.smiles.blockchain.addmembership.AddMembershipSummaryActivity;
import ae.quavivik.smiles.blockchain.addmembership.module.AddMembershipSummaryMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {AddMembershipSummaryMvpModule.class})
public interface AddMembershipSummaryComponent {

    void injectAddMembershipSummaryActivity(AddMembershipSummaryActivity activity);
}
