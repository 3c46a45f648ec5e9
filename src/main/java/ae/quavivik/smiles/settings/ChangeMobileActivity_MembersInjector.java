/*
 * Assigns the presenter into ChangeMobileActivity's package-private field. injectMembers asks the
 * provider for a value on each call and passes it to the static setter, which can also be called
 * on its own. The annotation on the setter records the fully qualified name of the field it
 * writes.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.ChangeMobilePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeMobileActivity_MembersInjector implements MembersInjector<ChangeMobileActivity> {
  private final Provider<ChangeMobilePresenter> changeMobilePresenterProvider;

  public ChangeMobileActivity_MembersInjector(Provider<ChangeMobilePresenter> changeMobilePresenterProvider) {
    this.changeMobilePresenterProvider = changeMobilePresenterProvider;
  }

  @Override
  public void injectMembers(ChangeMobileActivity instance) {
    injectChangeMobilePresenter(instance, changeMobilePresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.settings.ChangeMobileActivity.changeMobilePresenter")
  public static void injectChangeMobilePresenter(ChangeMobileActivity instance,
      ChangeMobilePresenter changeMobilePresenter) {
    instance.changeMobilePresenter = changeMobilePresenter;
  }
}
