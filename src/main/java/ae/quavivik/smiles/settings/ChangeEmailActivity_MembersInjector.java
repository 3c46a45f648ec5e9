/*
 * Writes the presenter into ChangeEmailActivity's field for Dagger. injectMembers takes one
 * instance from the provider on each call and passes it to the static helper. The helper assigns
 * the field directly, which works because the field has package access and both classes share a
 * package.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.ChangeEmailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChangeEmailActivity_MembersInjector implements MembersInjector<ChangeEmailActivity> {
  private final Provider<ChangeEmailPresenter> changeEmailPresenterProvider;

  public ChangeEmailActivity_MembersInjector(Provider<ChangeEmailPresenter> changeEmailPresenterProvider) {
    this.changeEmailPresenterProvider = changeEmailPresenterProvider;
  }

  @Override
  public void injectMembers(ChangeEmailActivity instance) {
    // Asks the provider again on every call; whether the presenter is new or shared depends on how
    // it is bound.
    injectChangeEmailPresenter(instance, changeEmailPresenterProvider.get());
  }

  public ChangeEmailActivity_MembersInjector() {
    this(null);
  }

  @InjectedFieldSignature("ae.quavivik.smiles.settings.ChangeEmailActivity.changeEmailPresenter")
  public static void injectChangeEmailPresenter(ChangeEmailActivity instance,
      ChangeEmailPresenter changeEmailPresenter) {
    instance.changeEmailPresenter = changeEmailPresenter;
  }
}
