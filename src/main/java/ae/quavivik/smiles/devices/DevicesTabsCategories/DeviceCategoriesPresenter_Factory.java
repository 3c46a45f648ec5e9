/*
 * Builds DeviceCategoriesPresenter instances for Dagger. Each get call takes a view from the
 * provider and passes it to newInstance, so every presenter gets whatever view the provider
 * returns at that moment.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceCategoriesPresenter_Factory implements Factory<DeviceCategoriesPresenter> {
  private final Provider<DevicesTabCategoriesContract$View> viewProvider;

  public DeviceCategoriesPresenter_Factory(Provider<DevicesTabCategoriesContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceCategoriesPresenter get() {
    return newInstance(viewProvider.get());
  }

  /**
   * Only runs the constructor; the business object and view registration are added later by the
   * members injector.
   */
  public static DeviceCategoriesPresenter newInstance(DevicesTabCategoriesContract$View view) {
    return new DeviceCategoriesPresenter(view);
  }
}
