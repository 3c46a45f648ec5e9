/*
 * Injects a DeviceCategoriesPresenter into the fragment's field, taking a new value from the
 * provider on each injectMembers call.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DevicesTabCategoriesFragment_MembersInjector implements MembersInjector<DevicesTabCategoriesFragment> {
  private final Provider<DeviceCategoriesPresenter> mDeviceCategoriesPresenterProvider;

  public DevicesTabCategoriesFragment_MembersInjector(
      Provider<DeviceCategoriesPresenter> mDeviceCategoriesPresenterProvider) {
    this.mDeviceCategoriesPresenterProvider = mDeviceCategoriesPresenterProvider;
  }

  @Override
  public void injectMembers(DevicesTabCategoriesFragment instance) {
    injectMDeviceCategoriesPresenter(instance, mDeviceCategoriesPresenterProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. The field must stay visible within
   * the package for the direct assignment to compile.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.devices.DevicesTabsCategories.DevicesTabCategoriesFragment.mDeviceCategoriesPresenter")
  public static void injectMDeviceCategoriesPresenter(DevicesTabCategoriesFragment instance,
      DeviceCategoriesPresenter mDeviceCategoriesPresenter) {
    instance.mDeviceCategoriesPresenter = mDeviceCategoriesPresenter;
  }
}
