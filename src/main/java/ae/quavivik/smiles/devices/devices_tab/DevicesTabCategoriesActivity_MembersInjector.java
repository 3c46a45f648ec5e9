/*
 * Sets the presenter field of DevicesTabCategoriesActivity in one of two ways. injectMembers pulls
 * a value from the stored Provider on each call, while the static method assigns a presenter it is
 * handed.
 */
package ae.quavivik.smiles.devices.devices_tab;

import ae.quavivik.smiles.devices.devices_tab.mvp.DevicesTabCategoriesPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DevicesTabCategoriesActivity_MembersInjector implements MembersInjector<DevicesTabCategoriesActivity> {
  // Queried once per injectMembers call; whether each call yields a new or a shared presenter
  // depends on the Provider passed in.
  private final Provider<DevicesTabCategoriesPresenter> devicesTabCategoriesPresenterProvider;

  private DevicesTabCategoriesActivity_MembersInjector(
      Provider<DevicesTabCategoriesPresenter> devicesTabCategoriesPresenterProvider) {
    this.devicesTabCategoriesPresenterProvider = devicesTabCategoriesPresenterProvider;
  }

  @Override
  public void injectMembers(DevicesTabCategoriesActivity instance) {
    injectDevicesTabCategoriesPresenter(instance, devicesTabCategoriesPresenterProvider.get());
  }

  // Assigns the field directly, so the field must stay non-private and in this package; the
  // annotation records which field is targeted.
  @InjectedFieldSignature("ae.quavivik.smiles.devices.devices_tab.DevicesTabCategoriesActivity.devicesTabCategoriesPresenter")
  public static void injectDevicesTabCategoriesPresenter(
      DevicesTabCategoriesActivity instance,
      DevicesTabCategoriesPresenter devicesTabCategoriesPresenter) {
    instance.devicesTabCategoriesPresenter = devicesTabCategoriesPresenter;
  }
}
