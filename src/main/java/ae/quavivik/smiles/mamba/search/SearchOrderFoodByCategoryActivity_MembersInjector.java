/*
 * Sets the activity's presenter field from a `Provider`. `injectMembers` fetches one presenter per
 * call and passes it to the static setter. The setter assigns the package-visible field directly,
 * so the assignment can also be made without an instance of this class.
 */
package ae.quavivik.smiles.mamba.search;

import ae.quavivik.smiles.mamba.search.mvp.SearchOrderFoodByCategoryActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SearchOrderFoodByCategoryActivity_MembersInjector implements MembersInjector<SearchOrderFoodByCategoryActivity> {
  private final Provider<SearchOrderFoodByCategoryActivityPresenter>
      searchOrderFoodByCategoryActivityPresenterProvider;

  public SearchOrderFoodByCategoryActivity_MembersInjector(
      Provider<SearchOrderFoodByCategoryActivityPresenter> searchOrderFoodByCategoryActivityPresenterProvider) {
    this.searchOrderFoodByCategoryActivityPresenterProvider = searchOrderFoodByCategoryActivityPresenterProvider;
  }

  @Override
  public void injectMembers(SearchOrderFoodByCategoryActivity instance) {
    // Each call to `injectMembers` calls `get()` once, so any reuse of presenter instances depends
    // on the provider.
    injectSearchOrderFoodByCategoryActivityPresenter(instance, searchOrderFoodByCategoryActivityPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.search.SearchOrderFoodByCategoryActivity.searchOrderFoodByCategoryActivityPresenter")
  public static void injectSearchOrderFoodByCategoryActivityPresenter(
      SearchOrderFoodByCategoryActivity instance,
      SearchOrderFoodByCategoryActivityPresenter searchOrderFoodByCategoryActivityPresenter) {
    // Assigns the field directly with no null check, replacing any presenter set earlier.
    instance.searchOrderFoodByCategoryActivityPresenter = searchOrderFoodByCategoryActivityPresenter;
  }
}
