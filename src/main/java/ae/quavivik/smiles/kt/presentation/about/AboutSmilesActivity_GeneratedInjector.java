package ae.quavivik.smiles.kt.presentation.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AboutSmilesActivity.class
)
@GeneratedEntryPoint
public interface AboutSmilesActivity_GeneratedInjector {
  /**
   * The activity component implements this, and Hilt_AboutSmilesActivity casts its generated component
   * to it to inject fields.
   */
  void injectAboutSmilesActivity(AboutSmilesActivity aboutSmilesActivity);
}
