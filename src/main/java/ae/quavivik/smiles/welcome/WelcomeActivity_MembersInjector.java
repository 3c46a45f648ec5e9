/*
 * Fills WelcomeActivity's presenter field from a provider: injectMembers asks the provider for an
 * instance on each call and hands it to the static helper, which writes it into welcomePresenter.
 */
package ae.quavivik.smiles.welcome;

import ae.quavivik.smiles.welcome.mvp.WelcomePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectWelcomePresenter(instance, welcomePresenterProvider.get());
  }

  private Provider<WelcomePresenter> welcomePresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomePresenter> welcomePresenterProvider) {

    this.welcomePresenterProvider = welcomePresenterProvider;


  }

  /**
   * The annotation records the target field's full name, and the static method lets a component
   * assign the field without an injector instance.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.welcome.WelcomeActivity.welcomePresenter")
  public static void injectWelcomePresenter(WelcomeActivity instance,
      WelcomePresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }
}
