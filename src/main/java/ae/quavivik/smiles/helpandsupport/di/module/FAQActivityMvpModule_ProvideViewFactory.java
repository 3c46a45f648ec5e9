/*
 * Factory that yields the FAQ view by delegating to the module's provider method and rejecting a
 * null result; the static method serves callers that hold only the module.
 */
package ae.quavivik.smiles.helpandsupport.di.module;

import ae.quavivik.smiles.helpandsupport.mvp.FAQActivityContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
public final class FAQActivityMvpModule_ProvideViewFactory implements Factory<FAQActivityContract$View> {
  private final FAQActivityMvpModule module;

  public FAQActivityMvpModule_ProvideViewFactory(FAQActivityMvpModule module) {
    this.module = module;
  }

  @Override
  public FAQActivityContract$View get() {
    return provideView(module);
  }

  /**
   * Throws NullPointerException when the module's provider returns null, so a missing view fails
   * at injection rather than later.
   */
  public static FAQActivityContract$View provideView(FAQActivityMvpModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
