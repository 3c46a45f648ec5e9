/*
 * Dagger factory that supplies the landing page view from a MembershipLandingPageMvpModule
 * instance. create wraps one module, and each get() goes through the static provideView. That
 * method calls the module's provider and uses checkNotNullFromProvides to turn a null result into
 * a NullPointerException instead of injecting it. The scope metadata records the activity scope
 * the binding belongs to.
 */
package ae.quavivik.smiles.blockchain.landing.module;

import ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPageContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class MembershipLandingPageMvpModule_ProvideViewFactory implements Factory<MembershipLandingPageContract$View> {
  @Override
  public MembershipLandingPageContract$View get() {
    return provideView(module);
  }

  public static MembershipLandingPageMvpModule_ProvideViewFactory create(
      MembershipLandingPageMvpModule module) {
    return new MembershipLandingPageMvpModule_ProvideViewFactory(module);
  }

  public static MembershipLandingPageContract$View provideView(
      MembershipLandingPageMvpModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final MembershipLandingPageMvpModule module;

  private MembershipLandingPageMvpModule_ProvideViewFactory(
      MembershipLandingPageMvpModule module) {
    this.module = module;
  }
}
