/*
 * Sets the fragment's mPresenter field from a provider. injectMembers takes one presenter from the
 * provider on each call, and the static injectMPresenter lets a component assign a presenter it
 * built itself.
 */
package ae.quavivik.smiles.devices.brands_filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartPhonesFilterBrandsFragment_MembersInjector implements MembersInjector<SmartPhonesFilterBrandsFragment> {
  private final Provider<SmartPhonesFilterBrandsPresenter> mPresenterProvider;

  public SmartPhonesFilterBrandsFragment_MembersInjector(
      Provider<SmartPhonesFilterBrandsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SmartPhonesFilterBrandsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.brands_filter.SmartPhonesFilterBrandsFragment.mPresenter")
  public static void injectMPresenter(SmartPhonesFilterBrandsFragment instance,
      SmartPhonesFilterBrandsPresenter mPresenter) {
    // Writes the field directly, so mPresenter in the fragment must stay visible to this package
    // and cannot be private.
    instance.mPresenter = mPresenter;
  }
}
