/*
 * Entry point installed in the activity component that declares how to inject a
 * NewSmileSubscriptionActivity; Hilt_NewSmileSubscriptionActivity.inject casts its component to
 * this interface and calls the method.
 */
package ae.quavivik.smiles.subscriptions.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewSmileSubscriptionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewSmileSubscriptionActivity_GeneratedInjector {
  void injectNewSmileSubscriptionActivity(NewSmileSubscriptionActivity newSmileSubscriptionActivity);
}
