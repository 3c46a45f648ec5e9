/*
 * Supplies the two values fixed when the screen is created, the filter view and the category id,
 * through the filter component.
 */
package ae.quavivik.smiles.devices.device_filter.dagger;

import ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class SmartPhoneFilterModule {

    private final SmartPhonesFilterContract$View mView;

    /**
     * Provided as-is; a null value makes the category id factory throw when a business object is
     * built.
     */
    private String mCategoryId;

    public SmartPhoneFilterModule(SmartPhonesFilterContract$View view, String categoryId){
        mView = view;
        mCategoryId = categoryId;
    }

    @Provides
    SmartPhonesFilterContract$View provideSmartPhonesFilterView(){
        return mView;
    }

    @Provides
    String provideCategoryId(){
        return mCategoryId;
    }
}
