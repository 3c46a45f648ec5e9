/*
 * Exposes SmartPaySetupModule.provideSmartPaySetupView as a Factory, so get() and the static
 * method both return the view stored in the module.
 */
package ae.quavivik.smiles.devices.smartpay_setup.dagger;

import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartPaySetupModule_ProvideSmartPaySetupViewFactory implements Factory<SmartPaySetupContract$View> {
  private final SmartPaySetupModule module;

  public SmartPaySetupModule_ProvideSmartPaySetupViewFactory(SmartPaySetupModule module) {
    this.module = module;
  }

  @Override
  public SmartPaySetupContract$View get() {
    return provideSmartPaySetupView(module);
  }

  /**
   * The component calls this static form directly when it creates the presenter.
   */
  public static SmartPaySetupContract$View provideSmartPaySetupView(SmartPaySetupModule instance) {
    // A null view given to the module's constructor is caught here with a NullPointerException,
    // not later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartPaySetupView());
  }
}
