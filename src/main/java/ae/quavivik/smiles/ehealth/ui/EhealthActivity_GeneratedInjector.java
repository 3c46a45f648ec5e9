/*
 * Entry point on the activity component: Hilt_EhealthActivity casts its component to this type and
 * calls injectEhealthActivity to fill the activity's fields.
 */
package ae.quavivik.smiles.ehealth.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EhealthActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface EhealthActivity_GeneratedInjector {
  void injectEhealthActivity(EhealthActivity ehealthActivity);
}
