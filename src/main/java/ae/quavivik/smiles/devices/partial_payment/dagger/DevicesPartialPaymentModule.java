package ae.quavivik.smiles.devices.partial_payment.dagger;

import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentContract$View;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Carries the partial payment screen's values into the graph: the view, the account chosen before
 * (null when none was passed) and the category id, all fixed when the module is constructed.
 */
@dagger.Module
@DisableInstallInCheck
public class DevicesPartialPaymentModule {

    private final DevicesPartialPaymentContract$View mView;
    private final PaymentAccount mAccount;
    private String mCategoryId;

    public DevicesPartialPaymentModule(DevicesPartialPaymentContract$View view, PaymentAccount account, String categoryId) {
        this.mView = view;
        this.mAccount = account;
        this.mCategoryId = categoryId;
    }

    @Provides
    DevicesPartialPaymentContract$View provideDevicesPartialPaymentView() {
        return mView;
    }

    @Provides
    @Nullable
    PaymentAccount provideAccount() {
        return mAccount;
    }

    @Provides
    String provideCategoryId() {
        // Must not return null, because the provision check rejects a null category id.
        return mCategoryId;
    }
}
