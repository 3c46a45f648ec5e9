/*
 * Fills TravelPartnerWebActivity's presenter field for Dagger. injectMembers takes a value from
 * the provider on each call and writes it through the static helper, which assigns the
 * package-visible field directly.
 */
package ae.quavivik.smiles.travel;

import ae.quavivik.smiles.travel.mvp.TravelPartnerPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TravelPartnerWebActivity_MembersInjector implements MembersInjector<TravelPartnerWebActivity> {
  private final Provider<TravelPartnerPresenter> travelPartnerPresenterProvider;

  public TravelPartnerWebActivity_MembersInjector(Provider<TravelPartnerPresenter> travelPartnerPresenterProvider) {
    this.travelPartnerPresenterProvider = travelPartnerPresenterProvider;
  }

  @Override
  public void injectMembers(TravelPartnerWebActivity instance) {
    // Whether repeated injections share one presenter depends on the provider's scope, not on this
    // class.
    injectTravelPartnerPresenter(instance, travelPartnerPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.travel.TravelPartnerWebActivity.travelPartnerPresenter")
  public static void injectTravelPartnerPresenter(TravelPartnerWebActivity instance,
      TravelPartnerPresenter travelPartnerPresenter) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.travelPartnerPresenter = travelPartnerPresenter;
  }
}
