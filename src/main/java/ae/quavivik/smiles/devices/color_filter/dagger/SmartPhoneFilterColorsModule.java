/*
 * Supplies the color-filter screen's view and category id as bindings, both fixed at construction.
 * A null for either one is not rejected here; the provider factories' non-null checks fail when
 * that binding is requested.
 */
package ae.quavivik.smiles.devices.color_filter.dagger;

import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class SmartPhoneFilterColorsModule {

    private final SmartPhonesFilterColorsContract$View mView;
    private String mCategoryId;

    @Provides
    SmartPhonesFilterColorsContract$View provideSmartPhonesFilterColorsView() {
        return mView;
    }

    @Provides
    String provideCategoryId(){
        return mCategoryId;
    }

    public SmartPhoneFilterColorsModule(SmartPhonesFilterColorsContract$View view, String categoryId) {
        mView = view;
        mCategoryId = categoryId;
    }
}
