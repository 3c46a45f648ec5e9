/*
 * Entry point on the activity component. Hilt_VoucherPaymentListActivity.inject casts the
 * generated component to this type and injects the activity's fields once, before its onCreate
 * body runs.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.vouchers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoucherPaymentListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VoucherPaymentListActivity_GeneratedInjector {
  void injectVoucherPaymentListActivity(VoucherPaymentListActivity unsafeCastVoucherPaymentListActivity);
}
