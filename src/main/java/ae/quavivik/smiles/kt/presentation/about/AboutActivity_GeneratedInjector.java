package ae.quavivik.smiles.kt.presentation.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AboutActivity.class
)
@GeneratedEntryPoint
public interface AboutActivity_GeneratedInjector {
  /**
   * The activity component implements this, and Hilt_AboutActivity casts its generated component
   * to it to inject fields.
   */
  void injectAboutActivity(AboutActivity aboutActivity);
}
