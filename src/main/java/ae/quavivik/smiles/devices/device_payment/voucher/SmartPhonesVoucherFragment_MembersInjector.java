/*
 * Assigns a presenter to the fragment's mPresenter field. It does so either from a held Provider
 * through injectMembers or directly through the static method the component calls.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartPhonesVoucherFragment_MembersInjector implements MembersInjector<SmartPhonesVoucherFragment> {
  @Override
  public void injectMembers(SmartPhonesVoucherFragment instance) {
    injectMPresenter(instance, presenter.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherFragment.mPresenter")
  public static void injectMPresenter(SmartPhonesVoucherFragment instance,
      SmartPhonesVoucherPresenter mPresenter) {
    // Writing the field directly is why mPresenter cannot be private: this class, in the same
    // package, sets it without a setter.
    instance.mPresenter = mPresenter;
  }

  private SmartPhonesVoucherFragment_MembersInjector(
      Provider<SmartPhonesVoucherPresenter> presenter) {
    this.presenter = presenter;
  }

  private final Provider<SmartPhonesVoucherPresenter> presenter;
}
