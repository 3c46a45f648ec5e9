/*
 * Declares the entry point that the activity component exposes, so
 * Hilt_BillPaymentAndOffersActivity can cast its component to it and fill
 * BillPaymentAndOffersActivity's injected members.
 */
package ae.quavivik.smiles.billpaymentandoffers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BillPaymentAndOffersActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BillPaymentAndOffersActivity_GeneratedInjector {
  void injectBillPaymentAndOffersActivity(BillPaymentAndOffersActivity billPaymentAndOffersActivity);
}
