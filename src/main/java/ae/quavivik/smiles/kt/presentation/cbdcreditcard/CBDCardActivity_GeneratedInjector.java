/*
 * Activity-component entry point that injects a CBDCardActivity's fields; Hilt_CBDCardActivity
 * casts its component to this type and calls the method.
 */
package ae.quavivik.smiles.kt.presentation.cbdcreditcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = CBDCardActivity.class
)
@GeneratedEntryPoint
public interface CBDCardActivity_GeneratedInjector {
  void injectCBDCardActivity(CBDCardActivity cbdCardActivity);
}
