/*
 * Dagger factory that supplies the module's view: get and the static provideView both call the
 * module's provideView, and Preconditions.checkNotNullFromProvides throws a NullPointerException
 * when that returns null.
 */
package ae.quavivik.smiles.devices.devices_tab.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ui.view.BaseViewContract;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
public final class DevicesTabCategoriesMvpModule_ProvideViewFactory implements Factory<BaseViewContract> {
  private final DevicesTabCategoriesMvpModule module;

  public DevicesTabCategoriesMvpModule_ProvideViewFactory(DevicesTabCategoriesMvpModule module) {
    this.module = module;
  }

  @Override
  public BaseViewContract get() {
    return provideView(module);
  }

  /**
   * The static form lets a component call the module directly, without building a factory
   * instance.
   */
  public static BaseViewContract provideView(DevicesTabCategoriesMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
