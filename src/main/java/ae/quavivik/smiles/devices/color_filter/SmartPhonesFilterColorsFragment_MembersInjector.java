/*
 * Sets the fragment's mPresenter field when a SmartPhonesFilterColorsFragment is injected.
 * injectMembers takes a presenter from the provider on each call and passes it to
 * injectMPresenter. injectMPresenter writes the field directly, so the field must stay visible
 * within this package.
 */
package ae.quavivik.smiles.devices.color_filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartPhonesFilterColorsFragment_MembersInjector implements MembersInjector<SmartPhonesFilterColorsFragment> {
  private final Provider<SmartPhonesFilterColorsPresenter> mPresenterProvider;

  public SmartPhonesFilterColorsFragment_MembersInjector(
      Provider<SmartPhonesFilterColorsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SmartPhonesFilterColorsFragment instance) {
    // The provider is queried on every injection, so whether the same presenter comes back depends
    // on how the provider was built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsFragment.mPresenter")
  public static void injectMPresenter(SmartPhonesFilterColorsFragment instance,
      SmartPhonesFilterColorsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
