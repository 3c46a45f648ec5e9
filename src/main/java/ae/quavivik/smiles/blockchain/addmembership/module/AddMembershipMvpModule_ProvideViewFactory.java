/*
 * Factory Dagger calls to obtain the add-membership view. get() hands the module to the static
 * provideView, which calls the module's provider and checks the result, so a null view throws an
 * exception instead of being injected. Every get() returns the object the module holds, because
 * the module just returns its field.
 */
package ae.quavivik.smiles.blockchain.addmembership.module;

import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AddMembershipMvpModule_ProvideViewFactory implements Factory<AddMembershipContract$View> {
  private final AddMembershipMvpModule module;

  public AddMembershipMvpModule_ProvideViewFactory(AddMembershipMvpModule module) {
    this.module = module;
  }

  @Override
  public AddMembershipContract$View get() {
    return provideView(module);
  }

  public static AddMembershipContract$View provideView(AddMembershipMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
