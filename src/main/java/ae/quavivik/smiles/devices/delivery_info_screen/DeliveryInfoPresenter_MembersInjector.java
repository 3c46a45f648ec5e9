/*
 * Completes presenter setup after construction by calling its two @Inject methods. The business
 * object is handed over first, then setupListeners registers the presenter with its view. That
 * order lets the view call into the presenter only once its business layer is set.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DeliveryInfoPresenter_MembersInjector implements MembersInjector<DeliveryInfoPresenter> {
  private final Provider<DeliveryInfoBusiness> mDeliveryInfoBusinessProvider;

  public DeliveryInfoPresenter_MembersInjector(Provider<DeliveryInfoBusiness> mDeliveryInfoBusinessProvider) {
    this.mDeliveryInfoBusinessProvider = mDeliveryInfoBusinessProvider;
  }

  @Override
  public void injectMembers(DeliveryInfoPresenter instance) {
    injectSetmDeliveryInfoBusiness(instance, mDeliveryInfoBusinessProvider.get());
    // Must run after the setter above; reversing them would expose the presenter to the view while
    // mDeliveryInfoBusiness is still null.
    injectSetupListeners(instance);
  }

  public static void injectSetmDeliveryInfoBusiness(DeliveryInfoPresenter instance,
      DeliveryInfoBusiness mDeliveryInfoBusiness) {
    instance.setmDeliveryInfoBusiness(mDeliveryInfoBusiness);
  }

  public static void injectSetupListeners(DeliveryInfoPresenter instance) {
    instance.setupListeners();
  }
}
