/*
 * Dagger members injector for AllPartnersActivity. injectMembers takes a presenter from its
 * provider and assigns it to the activity's allPartnersActivityPresenter field. The static helper
 * writes the field directly, which compiles only because the field is package-private and both
 * classes share a package.
 */
package ae.quavivik.smiles.partners;

import ae.quavivik.smiles.partners.mvp.AllPartnersActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllPartnersActivity_MembersInjector implements MembersInjector<AllPartnersActivity> {
  private final Provider<AllPartnersActivityPresenter> allPartnersActivityPresenterProvider;

  public AllPartnersActivity_MembersInjector(
      Provider<AllPartnersActivityPresenter> allPartnersActivityPresenterProvider) {
    this.allPartnersActivityPresenterProvider = allPartnersActivityPresenterProvider;
  }

  @Override
  public void injectMembers(AllPartnersActivity instance) {
    // The provider is called on every injection, so whether the same presenter is reused depends
    // on how that provider is scoped.
    injectAllPartnersActivityPresenter(instance, allPartnersActivityPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.partners.AllPartnersActivity.allPartnersActivityPresenter")
  public static void injectAllPartnersActivityPresenter(AllPartnersActivity instance,
      AllPartnersActivityPresenter allPartnersActivityPresenter) {
    instance.allPartnersActivityPresenter = allPartnersActivityPresenter;
  }
}
