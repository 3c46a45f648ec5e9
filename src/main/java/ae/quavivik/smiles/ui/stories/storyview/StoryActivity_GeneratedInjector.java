package ae.quavivik.smiles.ui.stories.storyview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = StoryActivity.class
)
@GeneratedEntryPoint
public interface StoryActivity_GeneratedInjector {
  /**
   * The activity component implements this, and Hilt_StoryActivity casts its generated component
   * to it to inject fields.
   */
  void injectStoryActivity(StoryActivity storyActivity);
}
