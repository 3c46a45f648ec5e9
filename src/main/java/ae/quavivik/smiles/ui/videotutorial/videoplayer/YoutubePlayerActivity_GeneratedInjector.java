package ae.quavivik.smiles.ui.videotutorial.videoplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YoutubePlayerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YoutubePlayerActivity_GeneratedInjector {
  void injectYoutubePlayerActivity(YoutubePlayerActivity unsafeCastYoutubePlayerActivity);
}
