/*
 * Factory that resolves the loyalty-programs-list view from the summary module. get() passes the
 * module to the static provideView, which returns the module's stored view after a null check that
 * throws if the module supplied null. The static form needs only a module instance, not a factory.
 */
package ae.quavivik.smiles.blockchain.addmembership.module;

import ae.quavivik.smiles.blockchain.addmembership.mvp.LoyaltyProgramsListContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AddMembershipSummaryMvpModule_ProvideViewFactory implements Factory<LoyaltyProgramsListContract$View> {
  private final AddMembershipSummaryMvpModule module;

  public AddMembershipSummaryMvpModule_ProvideViewFactory(AddMembershipSummaryMvpModule module) {
    this.module = module;
  }

  @Override
  public LoyaltyProgramsListContract$View get() {
    return provideView(module);
  }

  public static LoyaltyProgramsListContract$View provideView(AddMembershipSummaryMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
