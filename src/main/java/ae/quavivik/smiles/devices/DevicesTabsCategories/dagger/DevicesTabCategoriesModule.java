/*
 * Module that holds the fragment's view object, passed in at construction, and offers it to the
 * graph so the presenter is built around that same view.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories.dagger;

import ae.quavivik.smiles.devices.DevicesTabsCategories.DevicesTabCategoriesContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class DevicesTabCategoriesModule {


    private final DevicesTabCategoriesContract$View mView;

    public DevicesTabCategoriesModule(DevicesTabCategoriesContract$View  mView) {
        this.mView = mView;
    }

    @Provides
    DevicesTabCategoriesContract$View provideDevicesTabCategoriesView() {
        // Returns the stored reference unchanged; a null here makes the factory helper throw.
        return mView;
    }

}
