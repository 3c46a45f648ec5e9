/*
 * Entry point in ActivityComponent through which Hilt_SubscriptionDataActivity.inject() injects a
 * SubscriptionDataActivity's fields.
 */
package ae.quavivik.smiles.mancity.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SubscriptionDataActivity.class)
public interface SubscriptionDataActivity_GeneratedInjector {
  void injectSubscriptionDataActivity(SubscriptionDataActivity activity);
}
