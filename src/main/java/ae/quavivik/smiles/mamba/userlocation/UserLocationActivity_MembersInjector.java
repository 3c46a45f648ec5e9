package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationPresenter;

import dagger.MembersInjector;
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
  // The signature string must match the field's class and name. Rename both together.
  @InjectedFieldSignature("ae.quavivik.smiles.mamba.userlocation.UserLocationActivity.userLocationPresenter")
  public static void injectUserLocationPresenter(UserLocationActivity instance,
      UserLocationPresenter userLocationPresenter) {
    // Dagger sets this field after the activity is constructed, so the presenter is still null in
    // the constructor and must not be used there. The field must stay non-private for this direct
    // assignment.
    instance.userLocationPresenter = userLocationPresenter;
  }
}
