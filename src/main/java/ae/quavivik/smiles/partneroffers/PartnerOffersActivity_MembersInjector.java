/*
 * Writes a PartnerOffersPresenter into PartnerOffersActivity's presenter field. injectMembers
 * draws a presenter from the stored provider on every call and passes it to the static
 * injectPartnerOffersPresenter. A component can also call that static method directly with a
 * presenter it builds.
 */
package ae.quavivik.smiles.partneroffers;

import ae.quavivik.smiles.partneroffers.mvp.PartnerOffersPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PartnerOffersActivity_MembersInjector implements MembersInjector<PartnerOffersActivity> {
  @Override
  public void injectMembers(PartnerOffersActivity instance) {
    injectPartnerOffersPresenter(instance, partnerOffersPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.partneroffers.PartnerOffersActivity.partnerOffersPresenter")
  public static void injectPartnerOffersPresenter(PartnerOffersActivity instance,
      PartnerOffersPresenter partnerOffersPresenter) {
    // Plain field write, possible because the field is not private and this class shares its
    // package; any presenter already there is replaced.
    instance.partnerOffersPresenter = partnerOffersPresenter;
  }

  private final Provider<PartnerOffersPresenter> partnerOffersPresenterProvider;

  private PartnerOffersActivity_MembersInjector(
      Provider<PartnerOffersPresenter> partnerOffersPresenterProvider) {
    this.partnerOffersPresenterProvider = partnerOffersPresenterProvider;
  }
}
