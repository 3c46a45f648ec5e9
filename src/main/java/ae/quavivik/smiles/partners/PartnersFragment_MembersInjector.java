/*
 * Dagger members injector that sets PartnersFragment's presenter field. injectMembers asks the
 * provider for a presenter on every call and writes it through the static helper. Because the
 * helper is static, a component can also inject without an injector instance.
 */
package ae.quavivik.smiles.partners;

import ae.quavivik.smiles.partners.mvp.PartnersFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PartnersFragment_MembersInjector implements MembersInjector<PartnersFragment> {
  @Override
  public void injectMembers(PartnersFragment instance) {
    injectPartnersFragmentPresenter(instance, partnersFragmentPresenterProvider.get());
  }

  private final Provider<PartnersFragmentPresenter> partnersFragmentPresenterProvider;

  public PartnersFragment_MembersInjector(
      Provider<PartnersFragmentPresenter> partnersFragmentPresenterProvider) {
    this.partnersFragmentPresenterProvider = partnersFragmentPresenterProvider;
  }

  @InjectedFieldSignature("ae.quavivik.smiles.partners.PartnersFragment.partnersFragmentPresenter")
  public static void injectPartnersFragmentPresenter(
      PartnersFragment instance, PartnersFragmentPresenter partnersFragmentPresenter) {
    // Writes the package-private field directly, so this class must share the fragment's package.
    instance.partnersFragmentPresenter = partnersFragmentPresenter;
  }
}
