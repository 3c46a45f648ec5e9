package ae.quavivik.smiles.kt.presentation.spinwheel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the activity component. Hilt_SpinWheelActivity.inject casts the component to
 * this to fill SpinWheelActivity's fields.
 */
@OriginatingElement(
    topLevelClass = SpinWheelActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpinWheelActivity_GeneratedInjector {
  void injectSpinWheelActivity(SpinWheelActivity spinWheelActivity);
}
