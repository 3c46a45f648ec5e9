/*
 * Puts a CitiesPresenter into CitiesBottomSheetFragment's citiesPresenter field. injectMembers
 * draws a value from the provider and hands it to the static injectCitiesPresenter, which assigns
 * the field directly.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.mamba.userlocation.mvp.CitiesPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CitiesBottomSheetFragment_MembersInjector implements MembersInjector<CitiesBottomSheetFragment> {
  private final Provider<CitiesPresenter> citiesPresenterProvider;

  public CitiesBottomSheetFragment_MembersInjector(Provider<CitiesPresenter> citiesPresenterProvider) {
    this.citiesPresenterProvider = citiesPresenterProvider;
  }

  @Override
  public void injectMembers(CitiesBottomSheetFragment instance) {
    // Each call asks the provider again, so injecting twice may replace the presenter.
    injectCitiesPresenter(instance, citiesPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.userlocation.CitiesBottomSheetFragment.citiesPresenter")
  public static void injectCitiesPresenter(CitiesBottomSheetFragment instance,
      CitiesPresenter citiesPresenter) {
    instance.citiesPresenter = citiesPresenter;
  }
}
