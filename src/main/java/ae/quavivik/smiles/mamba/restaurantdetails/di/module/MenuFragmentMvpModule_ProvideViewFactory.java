/*
 * Hands the RestaurantView held by a MenuFragmentMvpModule to Dagger, routing get and the static
 * provideView through the module.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.di.module;

import app.restaurant.view.RestaurantView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MenuFragmentMvpModule_ProvideViewFactory implements Factory<RestaurantView> {
  // Each factory is bound to one module, so every get returns that module's single view.
  private final MenuFragmentMvpModule module;

  public MenuFragmentMvpModule_ProvideViewFactory(MenuFragmentMvpModule module) {
    this.module = module;
  }

  @Override
  public RestaurantView get() {
    return provideView(module);
  }

  public static MenuFragmentMvpModule_ProvideViewFactory create(MenuFragmentMvpModule module) {
    return new MenuFragmentMvpModule_ProvideViewFactory(module);
  }

  public static RestaurantView provideView(MenuFragmentMvpModule instance) {
    // A null view from the module raises a NullPointerException here rather than being injected
    // into the menu page.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
