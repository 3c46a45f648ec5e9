/*
 * Dagger members injector that fills FilteredRestaurantListActivity's presenter field from a
 * Provider. injectMembers asks the provider for an instance on every call and passes it to the
 * static method, which assigns the field directly. The field must therefore be non-private and
 * reachable from this package.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.mamba.landingpage.mvp.FilteredRestaurantListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FilteredRestaurantListActivity_MembersInjector implements MembersInjector<FilteredRestaurantListActivity> {
    private final Provider<FilteredRestaurantListPresenter> filteredRestaurantListPresenterProvider;

    public FilteredRestaurantListActivity_MembersInjector(Provider<FilteredRestaurantListPresenter> filteredRestaurantListPresenterProvider) {
        this.filteredRestaurantListPresenterProvider = filteredRestaurantListPresenterProvider;
    }

    @Override
    public void injectMembers(FilteredRestaurantListActivity instance) {
        // Whether get returns a new or a shared presenter depends on how the provider is scoped,
        // not on this class.
        injectFilteredRestaurantListPresenter(instance, filteredRestaurantListPresenterProvider.get());
    }

    /**
     * Records the fully qualified name of the field that this method writes.
     */
    @InjectedFieldSignature("ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity.filteredRestaurantListPresenter")
    public static void injectFilteredRestaurantListPresenter(FilteredRestaurantListActivity instance, FilteredRestaurantListPresenter filteredRestaurantListPresenter) {
        instance.filteredRestaurantListPresenter = filteredRestaurantListPresenter;
    }
}
