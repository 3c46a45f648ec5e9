/*
 * Entry point installed in the activity component; Hilt_PromoCodeTermsConditionActivity casts its
 * generated component to this interface and calls it to fill PromoCodeTermsConditionActivity's
 * injected fields.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PromoCodeTermsConditionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PromoCodeTermsConditionActivity_GeneratedInjector {
  void injectPromoCodeTermsConditionActivity(PromoCodeTermsConditionActivity unsafeCastPromoCodeTermsConditionActivity);
}
