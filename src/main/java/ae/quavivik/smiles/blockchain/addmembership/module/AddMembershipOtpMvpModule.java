/*
 * Dagger module that keeps the OTP-step view given to its constructor and returns that same object
 * whenever the graph asks for the OTP view contract.
 */
package ae.quavivik.smiles.blockchain.addmembership.module;

import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipOtpContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class AddMembershipOtpMvpModule {
    private final AddMembershipOtpContract$View view;

    public AddMembershipOtpMvpModule(AddMembershipOtpContract$View view) {
        this.view = view;
    }

    @Provides
    AddMembershipOtpContract$View provideView() {
        return view;
    }
}
