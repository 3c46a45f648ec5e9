/*
 * Supplies SortByFilterBottomSheetFragment with its SortPresenter by taking one from a Provider
 * and writing it straight into the fragment's package-visible sortPresenter field.
 */
package ae.quavivik.smiles.mamba.sort;

import ae.quavivik.smiles.mamba.sort.mvp.SortPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SortByFilterBottomSheetFragment_MembersInjector implements MembersInjector<SortByFilterBottomSheetFragment> {
  private final Provider<SortPresenter> sortPresenterProvider;

  public SortByFilterBottomSheetFragment_MembersInjector(Provider<SortPresenter> sortPresenterProvider) {
    this.sortPresenterProvider = sortPresenterProvider;
  }

  @Override
  public void injectMembers(SortByFilterBottomSheetFragment instance) {
    // Each call asks the provider again, so whether presenters are shared depends on how that
    // provider is scoped.
    injectSortPresenter(instance, sortPresenterProvider.get());
  }

  /**
   * Static, so a component can set the field without an injector instance. The annotation records
   * which field it fills.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.sort.SortByFilterBottomSheetFragment.sortPresenter")
  public static void injectSortPresenter(SortByFilterBottomSheetFragment instance,
      SortPresenter sortPresenter) {
    instance.sortPresenter = sortPresenter;
  }
}
