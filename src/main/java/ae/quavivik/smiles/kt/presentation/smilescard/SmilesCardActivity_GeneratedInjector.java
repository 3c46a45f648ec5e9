/*
 * Entry point installed in Hilt's activity component, with one method that injects a
 * SmilesCardActivity's members from that component.
 */
package ae.quavivik.smiles.kt.presentation.smilescard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmilesCardActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SmilesCardActivity_GeneratedInjector {
  void injectSmilesCardActivity(SmilesCardActivity smilesCardActivity);
}
