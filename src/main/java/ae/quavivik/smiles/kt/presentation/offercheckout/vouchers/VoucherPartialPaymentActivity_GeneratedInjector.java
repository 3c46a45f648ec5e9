/*
 * Entry point on the activity component. Hilt_VoucherPartialPaymentActivity.inject casts its
 * generated component to this type and injects the activity's fields once, when the context first
 * becomes available.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.vouchers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoucherPartialPaymentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VoucherPartialPaymentActivity_GeneratedInjector {
  void injectVoucherPartialPaymentActivity(VoucherPartialPaymentActivity unsafeCastVoucherPartialPaymentActivity);
}
