/*
 * Entry point installed in ActivityComponent, through which the activity component injects fields
 * into DeleteAccountFeedbackActivity.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteAccountFeedbackActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeleteAccountFeedbackActivity_GeneratedInjector {
  /**
   * Callers cast the activity's component to this interface and pass the activity to have its
   * fields filled.
   */
  void injectDeleteAccountFeedbackActivity(DeleteAccountFeedbackActivity deleteAccountFeedbackActivity);
}
