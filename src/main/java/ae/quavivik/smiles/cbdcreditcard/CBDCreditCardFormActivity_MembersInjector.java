/*
 * Puts a presenter into the form activity's presenter field. The injector holds a Provider, takes
 * one presenter from it on injectMembers and assigns it through the static helper. That helper
 * writes the field directly, so the field must stay non-private and in the same package.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.cbdcreditcard.mvp.CBDCreditCardFormPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CBDCreditCardFormActivity_MembersInjector implements MembersInjector<CBDCreditCardFormActivity> {
  private final Provider<CBDCreditCardFormPresenter> cbdCreditCardFormPresenterProvider;

  public CBDCreditCardFormActivity_MembersInjector(
      Provider<CBDCreditCardFormPresenter> cbdCreditCardFormPresenterProvider) {
    this.cbdCreditCardFormPresenterProvider = cbdCreditCardFormPresenterProvider;
  }

  @Override
  public void injectMembers(CBDCreditCardFormActivity instance) {
    // Calls get once per injection; whether this yields a shared presenter depends on the
    // provider.
    injectCbdCreditCardFormPresenter(instance, cbdCreditCardFormPresenterProvider.get());
  }

  @InjectedFieldSignature("ae.quavivik.smiles.cbdcreditcard.CBDCreditCardFormActivity.cbdCreditCardFormPresenter")
  public static void injectCbdCreditCardFormPresenter(CBDCreditCardFormActivity instance,
      CBDCreditCardFormPresenter cbdCreditCardFormPresenter) {
    instance.cbdCreditCardFormPresenter = cbdCreditCardFormPresenter;
  }
}
