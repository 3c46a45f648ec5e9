/*
 * Dagger-generated injector that fills the activity's mPresenter field from a Provider. It writes
 * the field directly, so mPresenter must stay non-private and in the same package.
 */
package ae.quavivik.smiles.devices.partial_payment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DevicesPartialPaymentActivity_MembersInjector implements MembersInjector<DevicesPartialPaymentActivity> {
  private final Provider<DevicesPartialPaymentPresenter> mPresenterProvider;

  public DevicesPartialPaymentActivity_MembersInjector(Provider<DevicesPartialPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DevicesPartialPaymentActivity instance) {
    // The provider is asked on every injection, so whether instances are shared depends on the
    // binding's scope, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentActivity.mPresenter")
  public static void injectMPresenter(DevicesPartialPaymentActivity instance,
      DevicesPartialPaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
