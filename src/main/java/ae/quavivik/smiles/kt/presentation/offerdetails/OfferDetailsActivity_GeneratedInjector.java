/*
 * Entry point on the activity component through which Hilt_OfferDetailsActivity.inject fills the
 * activity's fields, guarded by a flag so this happens only once.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OfferDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OfferDetailsActivity_GeneratedInjector {
  void injectOfferDetailsActivity(OfferDetailsActivity unsafeCastOfferDetailsActivity);
}
