/*
 * Hilt entry point on the activity component whose single method injects DiscountSummaryActivity's
 * fields. Hilt_DiscountSummaryActivity casts its generated component to this type and calls it
 * once.
 */
package ae.quavivik.smiles.kt.presentation.offersummary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscountSummaryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscountSummaryActivity_GeneratedInjector {
  void injectDiscountSummaryActivity(DiscountSummaryActivity unsafeCastDiscountSummaryActivity);
}
