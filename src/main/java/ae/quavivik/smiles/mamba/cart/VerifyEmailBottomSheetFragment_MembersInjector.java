/*
 * Dagger-generated injector that fills the fragment's presenter field. injectMembers asks the
 * Provider for a presenter on each call and hands it to the static helper, which writes the
 * package-private field directly, so that field cannot be private.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.mamba.cart.mvp.EmailVerificationPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VerifyEmailBottomSheetFragment_MembersInjector implements MembersInjector<VerifyEmailBottomSheetFragment> {

  private final Provider<EmailVerificationPresenter> emailVerificationPresenterProvider;

  public VerifyEmailBottomSheetFragment_MembersInjector(
      Provider<EmailVerificationPresenter> emailVerificationPresenterProvider) {
    this.emailVerificationPresenterProvider = emailVerificationPresenterProvider;
  }

  @Override
  public void injectMembers(VerifyEmailBottomSheetFragment instance) {
    // The Provider decides whether repeated calls return the same presenter.
    injectEmailVerificationPresenter(instance, emailVerificationPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.cart.VerifyEmailBottomSheetFragment.emailVerificationPresenter")
  public static void injectEmailVerificationPresenter(VerifyEmailBottomSheetFragment instance,
      EmailVerificationPresenter emailVerificationPresenter) {
    instance.emailVerificationPresenter = emailVerificationPresenter;
  }
}
