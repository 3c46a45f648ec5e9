/*
 * Dagger factory that supplies the partners search result view by asking the module it wraps.
 * get() and the static provideView both return the module's instance. checkNotNullFromProvides
 * turns a null from the module into an immediate error instead of an injected null. The scope
 * metadata names the activity scope the binding belongs to.
 */
package ae.quavivik.smiles.search.di.module;

import ae.quavivik.smiles.search.mvp.PartnersSearchResultContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
public final class PartnersSearchResultMvpModule_ProvideViewFactory implements Factory<PartnersSearchResultContract$View> {
  @Override
  public PartnersSearchResultContract$View get() {
    return provideView(instance);
  }

  public static PartnersSearchResultContract$View provideView(
      PartnersSearchResultMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }

  private final PartnersSearchResultMvpModule instance;

  private PartnersSearchResultMvpModule_ProvideViewFactory(PartnersSearchResultMvpModule instance) {
    this.instance = instance;
  }
}
