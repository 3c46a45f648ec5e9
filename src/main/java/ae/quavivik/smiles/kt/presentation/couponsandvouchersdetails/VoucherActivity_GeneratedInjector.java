/*
 * Hilt entry point installed in ActivityComponent; Hilt_VoucherActivity casts the generated
 * component to this interface and calls the method to inject VoucherActivity.
 */
package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoucherActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VoucherActivity_GeneratedInjector {
  void injectVoucherActivity(VoucherActivity unsafeCastVoucherActivity);
}
