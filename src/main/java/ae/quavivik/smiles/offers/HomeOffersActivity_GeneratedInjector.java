/*
 * Hilt entry point on the activity component whose single method injects the members of a
 * HomeOffersActivity; @OriginatingElement ties it to that activity.
 */
package ae.quavivik.smiles.offers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeOffersActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeOffersActivity_GeneratedInjector {
  void injectHomeOffersActivity(HomeOffersActivity unsafeCastHomeOffersActivity);
}
