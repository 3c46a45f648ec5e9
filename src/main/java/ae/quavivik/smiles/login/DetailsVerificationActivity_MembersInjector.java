/*
 * Supplies DetailsVerificationActivity with its presenter by copying a value from a Provider into
 * the activity's package-private field.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.login.mvp.DetailsVerificationPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DetailsVerificationActivity_MembersInjector implements MembersInjector<DetailsVerificationActivity> {
  private final Provider<DetailsVerificationPresenter> detailsVerificationPresenterProvider;

  public DetailsVerificationActivity_MembersInjector(
      Provider<DetailsVerificationPresenter> detailsVerificationPresenterProvider) {
    this.detailsVerificationPresenterProvider = detailsVerificationPresenterProvider;
  }

  @Override
  public void injectMembers(DetailsVerificationActivity instance) {
    // Calls the provider's get() once for each injection. Whether that returns a new or a shared
    // presenter depends on how the provider is scoped.
    injectDetailsVerificationPresenter(instance, detailsVerificationPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.login.DetailsVerificationActivity.detailsVerificationPresenter")
  public static void injectDetailsVerificationPresenter(DetailsVerificationActivity instance,
      DetailsVerificationPresenter detailsVerificationPresenter) {
    // Writes the field directly from the same package, so the field cannot be made private without
    // breaking this assignment.
    instance.detailsVerificationPresenter = detailsVerificationPresenter;
  }
}
