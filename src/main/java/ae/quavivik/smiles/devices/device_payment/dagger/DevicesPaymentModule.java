/*
 * Supplies per-screen values the graph cannot build itself: the view the presenter talks to and
 * the category id the business uses. Both are fixed when the module is constructed.
 */
package ae.quavivik.smiles.devices.device_payment.dagger;

import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.devices.device_payment.DevicePaymentContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class DevicesPaymentModule {
    private final DevicePaymentContract$View mView;
    private PaymentAccount mAccount;
    private String mCategoryId;

    public DevicesPaymentModule(DevicePaymentContract$View view, PaymentAccount account, String categoryId) {
        mView = view;
        mAccount = account;
        mCategoryId = categoryId;
    }

    @Provides
    DevicePaymentContract$View provideSmartPhonesDetailsView() {
        return mView;
    }

    /**
     * Returns the id exactly as passed in; a null here makes the factory's non-null check throw.
     */
    @Provides
    String provideCategoryId() {
        return mCategoryId;
    }
}
