/*
 * Injects the presenter field of SwitchToEtisalatActivity from a Provider. injectMembers asks the
 * provider for a presenter on each call and assigns it through the static
 * injectSwitchToEtisalatPresenter, which can also be called directly with a presenter already in
 * hand. The field is package-private, so this class in the same package can assign it.
 */
package ae.quavivik.smiles.switchtoetisalat;

import ae.quavivik.smiles.switchtoetisalat.mvp.SwitchToEtisalatPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SwitchToEtisalatActivity_MembersInjector implements MembersInjector<SwitchToEtisalatActivity> {
  /**
   * Whether get returns a new or a shared presenter depends on the provider, not on this class.
   */
  private final Provider<SwitchToEtisalatPresenter> switchToEtisalatPresenterProvider;

  public SwitchToEtisalatActivity_MembersInjector(Provider<SwitchToEtisalatPresenter> switchToEtisalatPresenterProvider) {
    this.switchToEtisalatPresenterProvider = switchToEtisalatPresenterProvider;
  }

  @Override
  public void injectMembers(SwitchToEtisalatActivity instance) {
    injectSwitchToEtisalatPresenter(instance, switchToEtisalatPresenterProvider.get());
  }

  @InjectedFieldSignature(
          "ae.quavivik.smiles.switchtoetisalat.SwitchToEtisalatActivity.switchToEtisalatPresenter")
  public static void injectSwitchToEtisalatPresenter(SwitchToEtisalatActivity instance, SwitchToEtisalatPresenter switchToEtisalatPresenter) {
    instance.switchToEtisalatPresenter = switchToEtisalatPresenter;
  }
}
