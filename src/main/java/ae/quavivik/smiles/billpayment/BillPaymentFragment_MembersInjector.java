/*
 * Dagger members injector for BillPaymentFragment. injectMembers gets a presenter from the
 * provider and assigns it through the static helper, which writes the fragment's package-private
 * field directly.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.billpayment.mvp.BillPaymentFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BillPaymentFragment_MembersInjector implements MembersInjector<BillPaymentFragment> {
  private final Provider<BillPaymentFragmentPresenter> billPaymentFragmentPresenterProvider;

  public BillPaymentFragment_MembersInjector(
      Provider<BillPaymentFragmentPresenter> billPaymentFragmentPresenterProvider) {
    this.billPaymentFragmentPresenterProvider = billPaymentFragmentPresenterProvider;
  }

  @Override
  public void injectMembers(BillPaymentFragment instance) {
    // Calls the provider once per injection. Whether each call returns a fresh presenter depends
    // on how the provider is bound.
    injectBillPaymentFragmentPresenter(instance, billPaymentFragmentPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.billpayment.BillPaymentFragment.billPaymentFragmentPresenter")
  public static void injectBillPaymentFragmentPresenter(BillPaymentFragment instance,
      BillPaymentFragmentPresenter billPaymentFragmentPresenter) {
    instance.billPaymentFragmentPresenter = billPaymentFragmentPresenter;
  }
}
