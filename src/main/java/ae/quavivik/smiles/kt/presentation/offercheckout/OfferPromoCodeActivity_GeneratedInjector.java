/*
 * Entry point installed in the activity component; Hilt_OfferPromoCodeActivity casts its generated
 * component to this interface and calls it to fill OfferPromoCodeActivity's injected fields.
 */
package ae.quavivik.smiles.kt.presentation.offercheckout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OfferPromoCodeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OfferPromoCodeActivity_GeneratedInjector {
  void injectOfferPromoCodeActivity(OfferPromoCodeActivity unsafeCastOfferPromoCodeActivity);
}
