/*
 * Hilt entry point through which HiltBaseActivity casts its activity component and injects the
 * activity, once, as a ManageCardsActivity.
 */
package ae.quavivik.smiles.kt.presentation.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageCardsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageCardsActivity_GeneratedInjector {
  void injectManageCardsActivity(ManageCardsActivity manageCardsActivity);
}
