/*
 * Adapts BecomePartnerMvpModule's provideView to a Factory. get delegates to the static
 * provideView, which calls the module and throws if it returns null, so the module must hold a
 * non-null view.
 */
package ae.quavivik.smiles.becomepartner.di.module;

import ae.quavivik.smiles.becomepartner.mvp.BecomePartnerContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
public final class BecomePartnerMvpModule_ProvideViewFactory implements Factory<BecomePartnerContract$View> {
  @Override
  public BecomePartnerContract$View get() {
    return provideView(module);
  }

  public static BecomePartnerContract$View provideView(BecomePartnerMvpModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final BecomePartnerMvpModule module;

  private BecomePartnerMvpModule_ProvideViewFactory(BecomePartnerMvpModule module) {
    this.module = module;
  }
}
