/*
 * Holds the view and category id given at construction and exposes them to Dagger as this graph's
 * two bindings. The category id feeds the business object and the view feeds the presenter.
 */
package ae.quavivik.smiles.devices.brands_filter.dagger;

import ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class SmartPhoneFilterBrandsModule {
    private final SmartPhonesFilterBrandsContract$View mView;
    private String mCategoryId;

    public SmartPhoneFilterBrandsModule(SmartPhonesFilterBrandsContract$View view , String categoryId) {
        this.mView = view;
        this.mCategoryId = categoryId;
    }

    @Provides String provideCategoryId(){
        return this.mCategoryId;
    }

    @Provides
    SmartPhonesFilterBrandsContract$View provideSmartPhonesFilterBrandsView() {
        return mView;
    }

}
