/*
 * Hilt entry point installed in the activity component. Hilt_ApplyPromoCodeActivity casts its
 * generated component to this type and calls the single method to inject an
 * ApplyPromoCodeActivity.
 */
package ae.quavivik.smiles.payment.ui.promocodes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplyPromoCodeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ApplyPromoCodeActivity_GeneratedInjector {
  void injectApplyPromoCodeActivity(ApplyPromoCodeActivity applyPromoCodeActivity);
}
