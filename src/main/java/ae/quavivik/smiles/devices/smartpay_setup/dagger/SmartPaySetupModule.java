/*
 * Holds the per-screen values for the smart-pay setup graph, set once in the constructor, and
 * hands out the view and the category id through its two provider methods.
 */
package ae.quavivik.smiles.devices.smartpay_setup.dagger;

import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupPresenter}.
 */
@Module
@DisableInstallInCheck
public class SmartPaySetupModule {

    private PaymentAccount mAccount;

    private String mCategoryId;

    private final SmartPaySetupContract$View mView;

    public SmartPaySetupModule(SmartPaySetupContract$View view , PaymentAccount account,String categoryId) {
        this.mView = view;
        mAccount = account;
        mCategoryId = categoryId;
    }

    /**
     * The component checks this value for null, so a null categoryId passed to the constructor
     * fails with a NullPointerException when the activity is injected.
     */
    @Provides
    String provideCategoryId()
    {
        return mCategoryId;
    }


    @Provides
    SmartPaySetupContract$View provideSmartPaySetupView(){
        return mView;
    }
}
