/*
 * Entry point in ActivityComponent; Hilt_SplashActivity.inject() casts the component from
 * generatedComponent() to this type and calls it to fill SplashActivity's fields.
 */
package ae.quavivik.smiles.kt.presentation.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
