/*
 * Puts the presenter into the activity's field. injectMembers takes a value from the provider on
 * each call, and the static helper assigns it straight to the field, which is why that field is
 * package-private and not private.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.mamba.userlocation.mvp.UpdateUserLocationPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserLocationActivity_MembersInjector implements MembersInjector<UpdateUserLocationActivity> {
  // The source of the presenter; each injectMembers call asks it for a value.
  private final Provider<UpdateUserLocationPresenter> updateUserLocationPresenterProvider;

  public UpdateUserLocationActivity_MembersInjector(
      Provider<UpdateUserLocationPresenter> updateUserLocationPresenterProvider) {
    this.updateUserLocationPresenterProvider = updateUserLocationPresenterProvider;
  }

  @Override
  public void injectMembers(UpdateUserLocationActivity instance) {
    injectUpdateUserLocationPresenter(instance, updateUserLocationPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.userlocation.UpdateUserLocationActivity.updateUserLocationPresenter")
  public static void injectUpdateUserLocationPresenter(UpdateUserLocationActivity instance,
      UpdateUserLocationPresenter updateUserLocationPresenter) {
    // A direct field write, with no null check.
    instance.updateUserLocationPresenter = updateUserLocationPresenter;
  }
}
