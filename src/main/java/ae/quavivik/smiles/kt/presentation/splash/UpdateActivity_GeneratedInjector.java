/*
 * Entry point in ActivityComponent; Hilt_UpdateActivity.inject() casts the component from
 * generatedComponent() to this type and calls it to fill UpdateActivity's fields.
 */
package ae.quavivik.smiles.kt.presentation.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UpdateActivity.class
)
@GeneratedEntryPoint
public interface UpdateActivity_GeneratedInjector {
  void injectUpdateActivity(UpdateActivity updateActivity);
}
