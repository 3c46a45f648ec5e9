/*
 * Dagger members injector that sets the settingsPresenter field of SettingsActivity from a
 * provider; injectMembers fetches one presenter from the provider and assigns it through the
 * static helper.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.settings.mvp.SettingsPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  @Override
  public void injectMembers(SettingsActivity instance) {
    // Calls get on every injection, so whether instances are shared depends on the provider's
    // binding.
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
  }

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public SettingsActivity_MembersInjector(
      Provider<SettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  @InjectedFieldSignature("ae.quavivik.smiles.settings.SettingsActivity.settingsPresenter")
  public static void injectSettingsPresenter(SettingsActivity instance,
      SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }
}
