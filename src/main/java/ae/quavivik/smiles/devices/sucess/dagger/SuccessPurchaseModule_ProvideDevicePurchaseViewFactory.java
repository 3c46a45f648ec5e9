/*
 * Adapts the module's view method to Dagger's Factory contract: get() delegates to the static
 * provideDevicePurchaseView, which calls the module and throws a NullPointerException if it
 * returns null.
 */
package ae.quavivik.smiles.devices.sucess.dagger;

import ae.quavivik.smiles.devices.sucess.SuccessPurchaseContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuccessPurchaseModule_ProvideDevicePurchaseViewFactory implements Factory<SuccessPurchaseContract$View> {
  @Override
  public SuccessPurchaseContract$View get() {
    return provideDevicePurchaseView(provideDevicePurchaseInstance);
  }

  /**
   * The generated component calls this static form directly, so the null check applies even
   * without a factory instance.
   */
  public static SuccessPurchaseContract$View provideDevicePurchaseView(
      SuccessPurchaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePurchaseView());
  }

  private final SuccessPurchaseModule provideDevicePurchaseInstance;

  private SuccessPurchaseModule_ProvideDevicePurchaseViewFactory(
      SuccessPurchaseModule provideDevicePurchaseInstance) {
    this.provideDevicePurchaseInstance = provideDevicePurchaseInstance;
  }
}
