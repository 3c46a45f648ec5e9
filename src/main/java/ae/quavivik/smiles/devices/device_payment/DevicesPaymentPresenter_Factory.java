/*
 * Supplies DevicesPaymentPresenter instances to Dagger: each get() fetches a view from its
 * provider and builds a new presenter around it. Member setup is left to
 * DevicesPaymentPresenter_MembersInjector.
 */
package ae.quavivik.smiles.devices.device_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevicesPaymentPresenter_Factory
    implements Factory<DevicesPaymentPresenter> {
  private final Provider<DevicePaymentContract$View> viewProvider;

  public DevicesPaymentPresenter_Factory(Provider<DevicePaymentContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DevicesPaymentPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DevicesPaymentPresenter newInstance(DevicePaymentContract$View view) {
    return new DevicesPaymentPresenter(view);
  }
}
