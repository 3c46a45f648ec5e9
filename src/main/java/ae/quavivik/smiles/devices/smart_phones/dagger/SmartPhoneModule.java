/*
 * Carries one screen's view and category id, both fixed at construction, and hands them unchanged
 * to the component through two provider methods.
 */
package ae.quavivik.smiles.devices.smart_phones.dagger;

import ae.quavivik.smiles.devices.smart_phones.SmartPhonesContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class SmartPhoneModule {

    private final SmartPhonesContract$View mView;
    private String mCategoryId;

    public SmartPhoneModule(SmartPhonesContract$View view, String categoryId) {
        mView = view;
        mCategoryId = categoryId;
    }

    @Provides
    SmartPhonesContract$View provideSmartPhonesView() {
        return mView;
    }

    @Provides
    String provideCategoryId() {
        // A null category id is accepted by the constructor but rejected by the provider factory
        // when it is requested.
        return mCategoryId;
    }
}
