package ae.quavivik.smiles.kt.presentation.devices;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DevicesLimitActivity.class
)
@GeneratedEntryPoint
public interface DevicesLimitActivity_GeneratedInjector {
  /**
   * The activity component implements this, and Hilt_DevicesLimitActivity casts its generated component
   * to it to inject fields.
   */
  void injectDevicesLimitActivity(DevicesLimitActivity devicesLimitActivity);
}
