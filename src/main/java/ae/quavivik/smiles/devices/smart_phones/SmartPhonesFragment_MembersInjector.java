/*
 * Dagger members injector for SmartPhonesFragment. It takes a SmartPhonesPresenter from its
 * provider and stores it in the fragment's package-visible mPresenter field.
 */
package ae.quavivik.smiles.devices.smart_phones;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Assigns the presenter field on SmartPhonesFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class SmartPhonesFragment_MembersInjector implements MembersInjector<SmartPhonesFragment> {
  private final Provider<SmartPhonesPresenter> mPresenterProvider;

  public SmartPhonesFragment_MembersInjector(Provider<SmartPhonesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SmartPhonesFragment instance) {
    // The provider is asked once per injectMembers call. onCreateView uses the field right after
    // injection, so injection must have run by then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.smart_phones.SmartPhonesFragment.mPresenter")
  public static void injectMPresenter(SmartPhonesFragment instance, SmartPhonesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
