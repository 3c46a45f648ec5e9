/*
 * Factory that supplies the view held by a DevicesTabCategoriesModule. get delegates to the static
 * helper, which the component also calls directly without creating a factory instance.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories.dagger;

import ae.quavivik.smiles.devices.DevicesTabsCategories.DevicesTabCategoriesContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevicesTabCategoriesModule_ProvideDevicesTabCategoriesViewFactory implements Factory<DevicesTabCategoriesContract$View> {
  private final DevicesTabCategoriesModule module;

  public DevicesTabCategoriesModule_ProvideDevicesTabCategoriesViewFactory(
      DevicesTabCategoriesModule module) {
    this.module = module;
  }

  @Override
  public DevicesTabCategoriesContract$View get() {
    return provideDevicesTabCategoriesView(module);
  }

  public static DevicesTabCategoriesContract$View provideDevicesTabCategoriesView(
      DevicesTabCategoriesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module holds a null view, so the
    // presenter is never built around a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicesTabCategoriesView());
  }
}
