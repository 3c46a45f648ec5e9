/*
 * Injects SmartPhonesFilterFragment's presenter field. injectMembers takes a new value from the
 * provider and hands it to injectMPresenter, which assigns mPresenter directly. That field must
 * therefore stay non-private and in the same package.
 */
package ae.quavivik.smiles.devices.device_filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartPhonesFilterFragment_MembersInjector implements MembersInjector<SmartPhonesFilterFragment> {
  private final Provider<SmartPhonesFilterPresenter> mPresenterProvider;

  public SmartPhonesFilterFragment_MembersInjector(Provider<SmartPhonesFilterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SmartPhonesFilterFragment instance) {
    // The provider is asked for a value on every injection. Whether it returns a shared instance
    // depends on how it is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.device_filter.SmartPhonesFilterFragment.mPresenter")
  public static void injectMPresenter(SmartPhonesFilterFragment instance, SmartPhonesFilterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
