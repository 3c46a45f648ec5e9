/*
 * Fills the activity's presenter field: injectMembers takes a presenter from the provider on each
 * call and assigns it through the static method, which a component can also call directly.
 */
package ae.quavivik.smiles.mamba.filter;

import ae.quavivik.smiles.mamba.filter.mvp.FiltersOrderFoodActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FiltersOrderFoodActivity_MembersInjector implements MembersInjector<FiltersOrderFoodActivity> {
  private final Provider<FiltersOrderFoodActivityPresenter> filtersOrderFoodActivityPresenterProvider;

  public FiltersOrderFoodActivity_MembersInjector(
      Provider<FiltersOrderFoodActivityPresenter> filtersOrderFoodActivityPresenterProvider) {
    this.filtersOrderFoodActivityPresenterProvider = filtersOrderFoodActivityPresenterProvider;
  }

  @Override
  public void injectMembers(FiltersOrderFoodActivity instance) {
    // One get per injection; whether that yields a new presenter depends on how the provider's
    // binding is scoped.
    injectFiltersOrderFoodActivityPresenter(instance, filtersOrderFoodActivityPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.filter.FiltersOrderFoodActivity.filtersOrderFoodActivityPresenter")
  public static void injectFiltersOrderFoodActivityPresenter(FiltersOrderFoodActivity instance,
      FiltersOrderFoodActivityPresenter filtersOrderFoodActivityPresenter) {
    // Assigns the field directly, so filtersOrderFoodActivityPresenter must stay non-private and
    // this class must stay in the activity's package.
    instance.filtersOrderFoodActivityPresenter = filtersOrderFoodActivityPresenter;
  }
}
