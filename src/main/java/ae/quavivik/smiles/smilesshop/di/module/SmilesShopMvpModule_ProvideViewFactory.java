/*
 * Wraps SmilesShopMvpModule.provideView in a Factory: get and the static provideView both return
 * the module's stored view, and throw NullPointerException if that view is null. The scope
 * metadata records the activity scope the binding is declared under.
 */
package ae.quavivik.smiles.smilesshop.di.module;

import ae.quavivik.smiles.smilesshop.mvp.SmilesShopContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SmilesShopMvpModule_ProvideViewFactory implements Factory<SmilesShopContract$View> {
  private final SmilesShopMvpModule module;

  public SmilesShopMvpModule_ProvideViewFactory(SmilesShopMvpModule module) {
    this.module = module;
  }

  @Override
  public SmilesShopContract$View get() {
    return provideView(module);
  }

  public static SmilesShopContract$View provideView(SmilesShopMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
