/*
 * Generated Dagger code that fills the activity's presenter field: injectMembers takes one
 * presenter from the provider on each call and assigns it through the static injectPresenter, so
 * the field cannot be private.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DevicePurchaseActivity_MembersInjector implements MembersInjector<DevicePurchaseActivity> {
  private final Provider<DevicePurchasePresenter> presenterProvider;

  public DevicePurchaseActivity_MembersInjector(Provider<DevicePurchasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DevicePurchaseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseActivity.presenter")
  public static void injectPresenter(DevicePurchaseActivity instance,
      DevicePurchasePresenter presenter) {
    instance.presenter = presenter;
  }
}
