/*
 * Creates SmartPaySetupPresenter instances from a view. get() takes a view from the provider each
 * time and passes it to newInstance. newInstance only calls the constructor, so the business
 * object and the listener setup still have to come from the members injector.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SmartPaySetupPresenter_Factory implements Factory<SmartPaySetupPresenter> {
  private final Provider<SmartPaySetupContract$View> smartPaySetupViewProvider;

  public SmartPaySetupPresenter_Factory(Provider<SmartPaySetupContract$View> smartPaySetupViewProvider) {
    this.smartPaySetupViewProvider = smartPaySetupViewProvider;
  }

  @Override
  public SmartPaySetupPresenter get() {
    return newInstance(smartPaySetupViewProvider.get());
  }

  /**
   * The component calls this directly with the module's view and then member-injects the result.
   */
  public static SmartPaySetupPresenter newInstance(SmartPaySetupContract$View smartPaySetupView) {
    return new SmartPaySetupPresenter(smartPaySetupView);
  }
}
