/*
 * Supplies the screen's view, handed to the constructor, to the data-sharing-policy graph; the
 * same instance is returned on every request.
 */
package ae.quavivik.smiles.devices.sharing_policy.dagger;

import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class DataSharingPolicyModule {
    private final DataSharingPolicyContract$View mView;

    public DataSharingPolicyModule(DataSharingPolicyContract$View mView) {
        this.mView = mView;
    }

    @Provides
    DataSharingPolicyContract$View provideDevicePurchaseView() {
        return mView;
    }
}
