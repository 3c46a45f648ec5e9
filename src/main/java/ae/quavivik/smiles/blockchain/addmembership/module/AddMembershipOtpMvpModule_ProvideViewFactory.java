/*
 * Factory through which Dagger resolves the OTP view. get() forwards to the static provideView,
 * which calls the module's provider and throws rather than returning null. The scope metadata ties
 * this binding to the activity scope named in the annotation.
 */
package ae.quavivik.smiles.blockchain.addmembership.module;

import ae.quavivik.smiles.blockchain.addmembership.mvp.AddMembershipOtpContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AddMembershipOtpMvpModule_ProvideViewFactory implements Factory<AddMembershipOtpContract$View> {
  private final AddMembershipOtpMvpModule module;

  public AddMembershipOtpMvpModule_ProvideViewFactory(AddMembershipOtpMvpModule module) {
    this.module = module;
  }

  @Override
  public AddMembershipOtpContract$View get() {
    return provideView(module);
  }

  public static AddMembershipOtpContract$View provideView(AddMembershipOtpMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
