/*
 * Factory Dagger uses to fetch the loyalty-programs-list view from LoyaltyProgramsListMvpModule.
 * get() calls the static provideView, which invokes the module's provider and rejects a null
 * result with an exception, so a module built with a null view fails when it is injected.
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
public final class LoyaltyProgramsListMvpModule_ProvideViewFactory implements Factory<LoyaltyProgramsListContract$View> {
  private final LoyaltyProgramsListMvpModule module;

  public LoyaltyProgramsListMvpModule_ProvideViewFactory(LoyaltyProgramsListMvpModule module) {
    this.module = module;
  }

  @Override
  public LoyaltyProgramsListContract$View get() {
    return provideView(module);
  }

  public static LoyaltyProgramsListContract$View provideView(LoyaltyProgramsListMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
