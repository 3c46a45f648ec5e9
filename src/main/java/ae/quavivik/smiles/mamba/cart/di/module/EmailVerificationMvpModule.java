/*
 * Supplies the email verification view to the dependency graph; the instance given to the
 * constructor is stored and returned as is by each provideView call.
 */
package ae.quavivik.smiles.mamba.cart.di.module;

import ae.quavivik.smiles.mamba.cart.mvp.EmailVerificationContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class EmailVerificationMvpModule {
    private final EmailVerificationContract$View view;

    public EmailVerificationMvpModule(EmailVerificationContract$View mView) {
        view = mView;
    }

    @Provides
    EmailVerificationContract$View provideView() {
        return view;
    }
}
