/*
 * Hands the details component the screen's view and category id, both fixed when the module is
 * constructed.
 */
package ae.quavivik.smiles.devices.smart_phone_detail.dagger;

import ae.quavivik.smiles.devices.smart_phone_detail.SmartPhonesDetailsContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class SmartPhoneDetailsModule {
    private final SmartPhonesDetailsContract$View mView;
    private String mCategoryId;


    public SmartPhoneDetailsModule(SmartPhonesDetailsContract$View view, String categoryId) {
        this.mView = view;
        this.mCategoryId = categoryId;
    }


    @Provides
    SmartPhonesDetailsContract$View provideSmartPhonesDetailsView() {
        return mView;
    }

    /**
     * This binding is unqualified, so any plain String requested in the component resolves to this
     * category id, and a null id fails when the component asks for it.
     */
    @Provides
    String provideCategoryId() {
        return mCategoryId;
    }
}
