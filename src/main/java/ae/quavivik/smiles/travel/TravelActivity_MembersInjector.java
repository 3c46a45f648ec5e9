/*
 * Fills TravelActivity's travelPresenter field for the travel component. injectMembers takes one
 * presenter from the Provider on each call and passes it to injectTravelPresenter, which assigns
 * the field directly, so the field must not be private. Whether repeated calls get the same
 * presenter depends on the Provider.
 */
package ae.quavivik.smiles.travel;

import ae.quavivik.smiles.travel.mvp.TravelPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelActivity_MembersInjector implements MembersInjector<TravelActivity> {
  private final Provider<TravelPresenter> travelPresenterProvider;

  public TravelActivity_MembersInjector(Provider<TravelPresenter> travelPresenterProvider) {
    this.travelPresenterProvider = travelPresenterProvider;
  }

  @Override
  public void injectMembers(TravelActivity instance) {
    injectTravelPresenter(instance, travelPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.travel.TravelActivity.travelPresenter")
  public static void injectTravelPresenter(TravelActivity instance,
      TravelPresenter travelPresenter) {
    instance.travelPresenter = travelPresenter;
  }
}
