/*
 * Dagger factory that supplies the membership list view from a MembershipListFragmentMvpModule
 * instance. get() delegates to the static provideView, which calls the module's provider and uses
 * checkNotNullFromProvides to reject a null view with a NullPointerException. The scope metadata
 * records the fragment scope this binding is tied to.
 */
package ae.quavivik.smiles.blockchain.landing.module;

import ae.quavivik.smiles.blockchain.landing.mvp.MembershipListContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.util.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class MembershipListFragmentMvpModule_ProvideViewFactory implements Factory<MembershipListContract$View> {
  @Override
  public MembershipListContract$View get() {
    return provideView(module);
  }

  public static MembershipListFragmentMvpModule_ProvideViewFactory create(
      MembershipListFragmentMvpModule module) {
    return new MembershipListFragmentMvpModule_ProvideViewFactory(module);
  }

  public static MembershipListContract$View provideView(
      MembershipListFragmentMvpModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }

  private final MembershipListFragmentMvpModule module;

  private MembershipListFragmentMvpModule_ProvideViewFactory(
      MembershipListFragmentMvpModule module) {
    this.module = module;
  }
}
