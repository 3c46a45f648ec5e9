/*
 * Entry point installed in the activity component. Hilt_LifeSavingActivity casts its component to
 * this type and calls injectLifeSavingActivity once to fill the activity's injected members.
 */
package ae.quavivik.smiles.kt.presentation.lifetimesavings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LifeSavingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LifeSavingActivity_GeneratedInjector {
  void injectLifeSavingActivity(LifeSavingActivity lifeSavingActivity);
}
