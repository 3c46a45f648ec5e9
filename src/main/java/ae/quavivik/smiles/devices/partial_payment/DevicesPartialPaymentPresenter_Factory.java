/*
 * Dagger factory that builds the presenter from a provider of its view by calling only the
 * constructor; the business object and the view registration are added afterwards by the members
 * injector.
 */
package ae.quavivik.smiles.devices.partial_payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DevicesPartialPaymentPresenter_Factory implements Factory<DevicesPartialPaymentPresenter> {
  private final Provider<DevicesPartialPaymentContract$View> viewProvider;

  public DevicesPartialPaymentPresenter_Factory(Provider<DevicesPartialPaymentContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DevicesPartialPaymentPresenter get() {
    // Asks the provider for a view on each call and returns a new presenter every time.
    return newInstance(viewProvider.get());
  }

  public static DevicesPartialPaymentPresenter_Factory create(
      Provider<DevicesPartialPaymentContract$View> viewProvider) {
    return new DevicesPartialPaymentPresenter_Factory(viewProvider);
  }

  public static DevicesPartialPaymentPresenter newInstance(DevicesPartialPaymentContract$View view) {
    return new DevicesPartialPaymentPresenter(view);
  }
}
