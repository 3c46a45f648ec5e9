/*
 * Adapts the module's view-providing method to a Dagger factory. It can be used either as an
 * instance that holds the module or through the static helper that the component calls directly.
 */
package ae.quavivik.smiles.devices.sharing_policy.dagger;

import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataSharingPolicyModule_ProvideDevicePurchaseViewFactory implements Factory<DataSharingPolicyContract$View> {
  private final DataSharingPolicyModule module;

  public DataSharingPolicyModule_ProvideDevicePurchaseViewFactory(DataSharingPolicyModule module) {
    this.module = module;
  }

  @Override
  public DataSharingPolicyContract$View get() {
    return provideDevicePurchaseView(module);
  }

  public static DataSharingPolicyContract$View provideDevicePurchaseView(
      DataSharingPolicyModule instance) {
    // A null view from the module throws here rather than being injected into the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePurchaseView());
  }
}
