/*
 * Dagger module that holds the form view passed to its constructor and supplies it as
 * CBDCreditCardFormContract$View; the constructor accepts null, which the factory then rejects.
 */
package ae.quavivik.smiles.cbdcreditcard.di.module;

import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardFormContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class CBDCreditCardFormMvpModule {
    private final CBDCreditCardFormContract$View view;

    public CBDCreditCardFormMvpModule(CBDCreditCardFormContract$View view) {
        this.view = view;
    }

    @Provides
    CBDCreditCardFormContract$View provideView() {
        return view;
    }
}
