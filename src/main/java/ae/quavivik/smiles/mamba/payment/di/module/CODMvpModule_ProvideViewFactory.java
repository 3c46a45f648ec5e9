/*
 * Dagger factory for CODContract$View: get() calls the static provideView, which reads the view
 * held by a CODMvpModule and passes it through Dagger's null check. Its scope metadata names
 * ActivityScope.
 */
package ae.quavivik.smiles.mamba.payment.di.module;

import ae.quavivik.smiles.mamba.payment.mvp.CODContract$View;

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
    "rawtypes"
})
public final class CODMvpModule_ProvideViewFactory implements Factory<CODContract$View> {
  private final CODMvpModule module;

  public CODMvpModule_ProvideViewFactory(CODMvpModule module) {
    this.module = module;
  }

  @Override
  public CODContract$View get() {
    return provideView(module);
  }

  public static CODContract$View provideView(CODMvpModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module was built with a null
    // view, so that mistake fails here and not later.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
