/*
 * Dagger-generated injector that sets the payment fragment's presenter field, taking a value from
 * the provider on each injectMembers call.
 */
package ae.quavivik.smiles.devices.device_payment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DevicesPaymentFragment_MembersInjector implements MembersInjector<DevicesPaymentFragment> {
  private final Provider<DevicesPaymentPresenter> mPresenterProvider;

  public DevicesPaymentFragment_MembersInjector(Provider<DevicesPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DevicesPaymentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.device_payment.DevicesPaymentFragment.mPresenter")
  public static void injectMPresenter(DevicesPaymentFragment instance,
      DevicesPaymentPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private and keep the name given in
    // the annotation.
    instance.mPresenter = mPresenter;
  }
}
