/*
 * Dagger-generated injector that places a ForgotPasswordPresenter taken from its provider into
 * ForgotPasswordActivity's injected field.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.login.mvp.ForgotPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // get() is called on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    injectForgotPasswordPresenter(instance, forgotPasswordPresenterProvider.get());
  }

    @InjectedFieldSignature("ae.quavivik.smiles.login.ForgotPasswordActivity.forgotPasswordPresenter")
    public static void injectForgotPasswordPresenter(ForgotPasswordActivity activity, ForgotPasswordPresenter forgotPasswordPresenter) {
        activity.forgotPasswordPresenter = forgotPasswordPresenter;
    }
}
