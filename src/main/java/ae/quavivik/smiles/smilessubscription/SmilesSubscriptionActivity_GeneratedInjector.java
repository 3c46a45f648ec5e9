/*
 * Entry point installed in Hilt's activity component; the base activity casts the result of
 * generatedComponent() to this type to fill a SmilesSubscriptionActivity's injected members.
 */
package ae.quavivik.smiles.smilessubscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmilesSubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SmilesSubscriptionActivity_GeneratedInjector {
  void injectSmilesSubscriptionActivity(SmilesSubscriptionActivity smilesSubscriptionActivity);
}
