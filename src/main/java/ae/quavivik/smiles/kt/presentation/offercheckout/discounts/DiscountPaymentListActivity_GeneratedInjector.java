/*
 * Entry point installed in the activity component; Hilt_DiscountPaymentListActivity casts its
 * generated component to this interface and calls it to fill DiscountPaymentListActivity's
 * injected fields.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout.discounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscountPaymentListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscountPaymentListActivity_GeneratedInjector {
  void injectDiscountPaymentListActivity(DiscountPaymentListActivity unsafeCastDiscountPaymentListActivity);
}
