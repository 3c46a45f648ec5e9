/*
 * Exposes the module's view as a binding. It can be used through an instance holding the module,
 * or through the static method that the component calls directly when it builds the presenter.
 * Both routes return the same object.
 */
package ae.quavivik.smiles.devices.color_filter.dagger;

import ae.quavivik.smiles.devices.color_filter.SmartPhonesFilterColorsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartPhoneFilterColorsModule_ProvideSmartPhonesFilterColorsViewFactory implements Factory<SmartPhonesFilterColorsContract$View> {
  private final SmartPhoneFilterColorsModule module;

  public SmartPhoneFilterColorsModule_ProvideSmartPhonesFilterColorsViewFactory(SmartPhoneFilterColorsModule module) {
    this.module = module;
  }

  @Override
  public SmartPhonesFilterColorsContract$View get() {
    return provideSmartPhonesFilterColorsView(module);
  }

  public static SmartPhonesFilterColorsContract$View provideSmartPhonesFilterColorsView(
      SmartPhoneFilterColorsModule instance) {
    // Throws instead of handing a null view to the presenter constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartPhonesFilterColorsView());
  }
}
