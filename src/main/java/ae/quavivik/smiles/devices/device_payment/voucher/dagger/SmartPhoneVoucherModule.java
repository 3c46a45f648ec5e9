/*
 * Holds the view and category id given to its constructor and hands both to the graph unchanged;
 * neither value is checked here, so a null only fails later, inside the factories.
 */
package ae.quavivik.smiles.devices.device_payment.voucher.dagger;

import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class SmartPhoneVoucherModule {
    private final SmartPhonesVoucherContract$View mView;
    private String mCategoryId;

    public SmartPhoneVoucherModule(SmartPhonesVoucherContract$View mView, String categoryId) {
        this.mView = mView;
        this.mCategoryId = categoryId;
    }

    @Provides
    SmartPhonesVoucherContract$View provideSmartPhonesFilterView() {
        return mView;
    }

    @Provides
    String provideCategoryId() {
        return mCategoryId;
    }
}
