/*
 * Supplies SettingsContract$View from a SettingsMvpModule and refuses a null view.
 * DaggerSettingsComponent calls the static provideView through its SwitchingProvider. get() covers
 * callers holding a factory instance.
 */
package ae.quavivik.smiles.settings.di.module;

import ae.quavivik.smiles.settings.mvp.SettingsContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Activity scope here corresponds to the DoubleCheck caching in the component.
 */
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsMvpModule_ProvideViewFactory implements Factory<SettingsContract$View> {
  private final SettingsMvpModule instance;

  public SettingsMvpModule_ProvideViewFactory(SettingsMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public SettingsContract$View get() {
    // Shares the static method's null check.
    return provideView(instance);
  }

  public static SettingsContract$View provideView(SettingsMvpModule instance) {
    // Throws NullPointerException if the module's stored view is null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
