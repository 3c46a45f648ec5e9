package ae.quavivik.smiles.ui.videotutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VideoTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws if the provider returns null, because Dagger rejects null from @Provides methods that
    // lack @Nullable.
    return Preconditions.checkNotNullFromProvides(VideoTutorialViewModel_HiltModules$KeyModule.provide());
  }
}
