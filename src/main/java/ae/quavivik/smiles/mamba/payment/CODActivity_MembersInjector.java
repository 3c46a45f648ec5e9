/*
 * Dagger-generated field injector that sets CODActivity's codPresenter from a provider when the
 * component injects the activity.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.mamba.payment.mvp.CODPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CODActivity_MembersInjector implements MembersInjector<CODActivity> {
  private final Provider<CODPresenter> codPresenterProvider;

  public CODActivity_MembersInjector(Provider<CODPresenter> codPresenterProvider) {
    this.codPresenterProvider = codPresenterProvider;
  }

  @Override
  public void injectMembers(CODActivity instance) {
    // A presenter is requested from the provider on each injection and assigned directly to the
    // package-visible field.
    injectCodPresenter(instance, codPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.payment.CODActivity.codPresenter")
  public static void injectCodPresenter(CODActivity instance, CODPresenter codPresenter) {
    instance.codPresenter = codPresenter;
  }
}
