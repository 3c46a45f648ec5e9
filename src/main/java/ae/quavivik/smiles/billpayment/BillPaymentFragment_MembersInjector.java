package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.billpayment.mvp.BillPaymentFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * injectMembers passes the fragment's own current field value back into that same field.
 */
@DaggerGenerated
@QualifierMetadata
public final class BillPaymentFragment_MembersInjector implements MembersInjector<BillPaymentFragment> {
  @Override
  public void injectMembers(BillPaymentFragment instance) {
    injectBillPaymentFragmentPresenter(instance, instance.billPaymentFragmentPresenter);
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  @InjectedFieldSignature("ae.quavivik.smiles.billpayment.BillPaymentFragment.billPaymentFragmentPresenter")
  public static void injectBillPaymentFragmentPresenter(BillPaymentFragment instance,
      BillPaymentFragmentPresenter billPaymentFragmentPresenter) {
    instance.billPaymentFragmentPresenter = billPaymentFragmentPresenter;
  }
}
