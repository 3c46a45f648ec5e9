/*
 * Hilt entry point installed in the activity component, whose one method fills the injected
 * members of a TouchIdActivityV2 instance passed to it.
 */
package ae.quavivik.smiles.login.ui.touchidlogin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TouchIdActivityV2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TouchIdActivityV2_GeneratedInjector {
  void injectTouchIdActivityV2(TouchIdActivityV2 touchIdActivityV2);
}
