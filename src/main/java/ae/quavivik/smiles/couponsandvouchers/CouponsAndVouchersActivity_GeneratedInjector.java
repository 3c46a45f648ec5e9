/*
 * Hilt entry point installed in the activity component; it exposes the method through which that
 * component injects a CouponsAndVouchersActivity instance.
 */
package ae.quavivik.smiles.couponsandvouchers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponsAndVouchersActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CouponsAndVouchersActivity_GeneratedInjector {
  void injectCouponsAndVouchersActivity(
      CouponsAndVouchersActivity couponsAndVouchersActivity);
}
