/*
 * Entry point installed in the activity component. Its single method lets
 * Hilt_TermsConditionsActivity cast the component and fill the injectable fields of
 * TermsConditionsActivity.
 */
package ae.quavivik.smiles.kt.presentation.termsandconditions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = TermsConditionsActivity.class
)
public interface TermsConditionsActivity_GeneratedInjector {
  void injectTermsConditionsActivity(TermsConditionsActivity termsConditionsActivity);
}
