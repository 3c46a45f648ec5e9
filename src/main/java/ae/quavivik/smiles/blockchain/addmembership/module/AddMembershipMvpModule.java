/*
 * Dagger module that keeps the view passed to its constructor and supplies that same instance
 * whenever the graph asks for the add-membership view contract.
 */
package ae.quavivik.smiles.blockchain.addmembership.module;

import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class AddMembershipMvpModule {
    private final AddMembershipContract$View view;

    public AddMembershipMvpModule(AddMembershipContract$View view) {
        this.view = view;
    }

    @Provides
    AddMembershipContract$View provideView() {
        return view;
    }
}
