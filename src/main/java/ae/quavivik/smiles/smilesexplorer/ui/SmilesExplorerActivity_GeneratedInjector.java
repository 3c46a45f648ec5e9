/*
 * Entry-point interface installed in the activity component. Hilt_SmilesExplorerActivity casts its
 * generated component to this interface and calls injectSmilesExplorerActivity to fill the
 * activity's injected members.
 */
package ae.quavivik.smiles.smilesexplorer.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmilesExplorerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SmilesExplorerActivity_GeneratedInjector {
  void injectSmilesExplorerActivity(SmilesExplorerActivity smilesExplorerActivity);
}
