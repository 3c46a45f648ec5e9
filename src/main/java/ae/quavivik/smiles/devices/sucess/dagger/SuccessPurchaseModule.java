/*
 * Supplies the success-purchase view to the graph; the view and a category id are fixed when the
 * module is constructed.
 */
package ae.quavivik.smiles.devices.sucess.dagger;

import ae.quavivik.smiles.devices.sucess.SuccessPurchaseContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class SuccessPurchaseModule {

    private final SuccessPurchaseContract$View mView;
    private String mCategoryId;

    public SuccessPurchaseModule(SuccessPurchaseContract$View mView,String categoryId) {
        this.mView = mView;
        this.mCategoryId= categoryId;
    }

    @Provides
    SuccessPurchaseContract$View provideDevicePurchaseView() {
        return mView;
    }
}
