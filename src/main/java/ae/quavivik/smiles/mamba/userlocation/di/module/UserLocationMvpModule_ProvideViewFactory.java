/*
 * Hands Dagger the screen view that a UserLocationMvpModule instance was built with. get()
 * delegates to the static provideView, which asks the module for its view and fails if that is
 * null. create() is how a factory is made from a module instance.
 */
package ae.quavivik.smiles.mamba.userlocation.di.module;

import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLocationMvpModule_ProvideViewFactory implements Factory<UserLocationContract.View> {
  private final UserLocationMvpModule module;

  public UserLocationMvpModule_ProvideViewFactory(UserLocationMvpModule module) {
    this.module = module;
  }

  @Override
  public UserLocationContract.View get() {
    return provideView(module);
  }

  public static UserLocationMvpModule_ProvideViewFactory create(UserLocationMvpModule module) {
    return new UserLocationMvpModule_ProvideViewFactory(module);
  }

  public static UserLocationContract.View provideView(UserLocationMvpModule instance) {
    // checkNotNullFromProvides throws when the module holds a null view, so a missing view shows
    // up at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
