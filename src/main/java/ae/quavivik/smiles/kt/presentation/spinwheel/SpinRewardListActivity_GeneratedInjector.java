package ae.quavivik.smiles.kt.presentation.spinwheel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the activity component. Hilt_SpinRewardListActivity.inject casts the component to
 * this to fill SpinRewardListActivity's fields.
 */
@OriginatingElement(
    topLevelClass = SpinRewardListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpinRewardListActivity_GeneratedInjector {
  void injectSpinRewardListActivity(SpinRewardListActivity spinRewardListActivity);
}
