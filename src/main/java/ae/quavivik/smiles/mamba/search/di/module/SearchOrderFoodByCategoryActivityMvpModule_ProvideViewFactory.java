/*
 * Supplies the view binding from a module, either through an instance tied to one module or
 * through the static call used by the component's switching provider. Both paths end in the
 * module's provideView followed by a not-null check.
 */
package ae.quavivik.smiles.mamba.search.di.module;

import ae.quavivik.smiles.mamba.search.mvp.SearchOrderFoodByCategoryActivityContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchOrderFoodByCategoryActivityMvpModule_ProvideViewFactory implements Factory<SearchOrderFoodByCategoryActivityContract$View> {
  // Fixed at construction; each get asks this module again, with no caching in this class.
  private final SearchOrderFoodByCategoryActivityMvpModule module;

  public SearchOrderFoodByCategoryActivityMvpModule_ProvideViewFactory(
      SearchOrderFoodByCategoryActivityMvpModule module) {
    this.module = module;
  }

  @Override
  public SearchOrderFoodByCategoryActivityContract$View get() {
    return provideView(module);
  }

  public static SearchOrderFoodByCategoryActivityContract$View provideView(
      SearchOrderFoodByCategoryActivityMvpModule instance) {
    // Throws NullPointerException when the module returns null, since this binding is not marked
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
