/*
 * Dagger factory that supplies the invite friends view by calling the provides method of the
 * module instance it was created with. The get method and the static provideView share one path,
 * so every request returns the view handed to that module.
 */
package ae.quavivik.smiles.invitefriends.di.module;

import ae.quavivik.smiles.invitefriends.mvp.InviteFriendsContract;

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
public final class InviteFriendsMvpModule_ProvideViewFactory implements Factory<InviteFriendsContract.View> {
  private final InviteFriendsMvpModule module;

  public InviteFriendsMvpModule_ProvideViewFactory(InviteFriendsMvpModule module) {
    this.module = module;
  }

  @Override
  public InviteFriendsContract.View get() {
    return provideView(module);
  }

  public static InviteFriendsMvpModule_ProvideViewFactory create(InviteFriendsMvpModule module) {
    return new InviteFriendsMvpModule_ProvideViewFactory(module);
  }

  public static InviteFriendsContract.View provideView(InviteFriendsMvpModule instance) {
    // Throws NullPointerException when the module returns null, for example when the module was
    // built with a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
