/*
 * A Dagger members injector that fills UserLocationActivity's userLocationPresenter field. Each
 * injectMembers call takes one presenter from the provider and assigns it through the public
 * static injectUserLocationPresenter, which can also be called on its own with any presenter.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLocationActivity_MembersInjector implements MembersInjector<UserLocationActivity> {
  // Queried once per injectMembers call; whether repeated calls yield the same presenter depends
  // on how the provider is scoped.
  private final Provider<UserLocationPresenter> userLocationPresenterProvider;

  public UserLocationActivity_MembersInjector(Provider<UserLocationPresenter> userLocationPresenterProvider) {
    this.userLocationPresenterProvider = userLocationPresenterProvider;
  }

  public static MembersInjector<UserLocationActivity> create(
      Provider<UserLocationPresenter> userLocationPresenterProvider) {
    return new UserLocationActivity_MembersInjector(userLocationPresenterProvider);
  }

  @Override
  public void injectMembers(UserLocationActivity instance) {
    injectUserLocationPresenter(instance, userLocationPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.userlocation.UserLocationActivity.userLocationPresenter")
  public static void injectUserLocationPresenter(UserLocationActivity instance,
      UserLocationPresenter userLocationPresenter) {
    // Assigns the field directly, so it must not be private; until injectMembers or this method
    // runs, the field stays at its default value.
    instance.userLocationPresenter = userLocationPresenter;
  }
}
