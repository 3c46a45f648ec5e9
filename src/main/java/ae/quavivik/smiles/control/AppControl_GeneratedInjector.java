package ae.quavivik.smiles.control;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** This class should only be referenced by generated code! This class ensures Dagger's Hilt component is added to {@link AppControl}. */
@OriginatingElement(
    topLevelClass = AppControl.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppControl_GeneratedInjector {
  /**
   * Hilt calls this to inject AppControl's fields from the singleton component, where this entry
   * point is installed.
   */
  void injectAppControl(AppControl appControl);
}
