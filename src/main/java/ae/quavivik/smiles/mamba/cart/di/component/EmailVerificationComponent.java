/*
 * Declares the email verification injection graph, built from AppComponent and
 * EmailVerificationMvpModule, which fills the dependencies of a VerifyEmailBottomSheetFragment
 * passed to it.
 */
package ae.quavivik.smiles.mamba.cart.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.cart.VerifyEmailBottomSheetFragment;
import ae.quavivik.smiles.mamba.cart.di.module.EmailVerificationMvpModule;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = EmailVerificationMvpModule.class
)
public interface EmailVerificationComponent {

    void injectVerifyEmailBottomSheetFragment(VerifyEmailBottomSheetFragment verifyEmailBottomSheetFragment);
}
