/*
 * Fills the fragment's presenter field from a Provider. create wraps the provider in an injector,
 * and each injectMembers call fetches a presenter from the provider and hands it to the static
 * helper, which writes the field directly.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.home.mvp.DailyScratchCardPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DailyScratchCardDialogFragment_MembersInjector implements MembersInjector<DailyScratchCardDialogFragment> {
  private final Provider<DailyScratchCardPresenter> dailyScratchCardPresenterProvider;

  public DailyScratchCardDialogFragment_MembersInjector(
      Provider<DailyScratchCardPresenter> dailyScratchCardPresenterProvider) {
    this.dailyScratchCardPresenterProvider = dailyScratchCardPresenterProvider;
  }

  public static MembersInjector<DailyScratchCardDialogFragment> create(
      Provider<DailyScratchCardPresenter> dailyScratchCardPresenterProvider) {
    return new DailyScratchCardDialogFragment_MembersInjector(dailyScratchCardPresenterProvider);
  }

  @Override
  public void injectMembers(DailyScratchCardDialogFragment instance) {
    // get() is called once per injection, so injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectDailyScratchCardPresenter(instance, dailyScratchCardPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.home.DailyScratchCardDialogFragment.dailyScratchCardPresenter")
  public static void injectDailyScratchCardPresenter(DailyScratchCardDialogFragment instance,
      DailyScratchCardPresenter dailyScratchCardPresenter) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.dailyScratchCardPresenter = dailyScratchCardPresenter;
  }
}
