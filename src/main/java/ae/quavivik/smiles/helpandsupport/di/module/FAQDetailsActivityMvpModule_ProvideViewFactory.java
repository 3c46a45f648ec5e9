/*
 * Factory for the FAQ details view whose get() asks the module on every call; the scope annotation
 * only records the activity scope, and this class itself keeps no cached instance.
 */
package ae.quavivik.smiles.helpandsupport.di.module;

import ae.quavivik.smiles.helpandsupport.mvp.FAQDetailsActivityContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
public final class FAQDetailsActivityMvpModule_ProvideViewFactory implements Factory<FAQDetailsActivityContract$View> {
  private final FAQDetailsActivityMvpModule module;

  public FAQDetailsActivityMvpModule_ProvideViewFactory(FAQDetailsActivityMvpModule module) {
    this.module = module;
  }

  @Override
  public FAQDetailsActivityContract$View get() {
    return provideView(module);
  }

  /**
   * A null from the module's provider raises NullPointerException here instead of being injected.
   */
  public static FAQDetailsActivityContract$View provideView(FAQDetailsActivityMvpModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
