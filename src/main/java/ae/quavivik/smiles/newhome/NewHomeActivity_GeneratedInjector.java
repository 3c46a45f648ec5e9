/*
 * Declares the entry point, installed in the activity component, that
 * Hilt_NewHomeActivity.inject() casts its component to in order to fill NewHomeActivity's fields.
 */
package ae.quavivik.smiles.newhome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewHomeActivity_GeneratedInjector {
  void injectNewHomeActivity(NewHomeActivity newHomeActivity);
}
