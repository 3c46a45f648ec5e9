/*
 * Dagger module that keeps the view given at construction and returns that same object from
 * provideView; a null view is accepted here but fails in the factory.
 */
package ae.quavivik.smiles.cbdcreditcard.di.module;

import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class CBDCreditCardMvpModule {
    private final CBDCreditCardContract$View view;

    public CBDCreditCardMvpModule(CBDCreditCardContract$View view) {
        this.view = view;
    }

    @Provides
    CBDCreditCardContract$View provideView() {
        return view;
    }
}
