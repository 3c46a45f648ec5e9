/*
 * Sets the activity's presenter field during injection. create wraps a provider, and injectMembers
 * takes one presenter from that provider on each call and stores it through the static
 * injectPartnerDetailsPresenter. That works because the field is package-private and this class
 * shares its package.
 */
package ae.quavivik.smiles.partnerdetails;

import ae.quavivik.smiles.partnerdetails.mvp.PartnerDetailsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartnerDetailsActivity_MembersInjector implements MembersInjector<PartnerDetailsActivity> {
  private final Provider<PartnerDetailsPresenter> partnerDetailsPresenterProvider;

  public PartnerDetailsActivity_MembersInjector(
      Provider<PartnerDetailsPresenter> partnerDetailsPresenterProvider) {
    this.partnerDetailsPresenterProvider = partnerDetailsPresenterProvider;
  }

  public static MembersInjector<PartnerDetailsActivity> create(
      Provider<PartnerDetailsPresenter> partnerDetailsPresenterProvider) {
    return new PartnerDetailsActivity_MembersInjector(partnerDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(PartnerDetailsActivity instance) {
    // A new get() happens on each injection, so the provider decides whether instances are shared.
    injectPartnerDetailsPresenter(instance, partnerDetailsPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.partnerdetails.PartnerDetailsActivity.partnerDetailsPresenter")
  public static void injectPartnerDetailsPresenter(
      PartnerDetailsActivity instance, PartnerDetailsPresenter partnerDetailsPresenter) {
    // Direct field write; it replaces any presenter the activity already held.
    instance.partnerDetailsPresenter = partnerDetailsPresenter;
  }
}
