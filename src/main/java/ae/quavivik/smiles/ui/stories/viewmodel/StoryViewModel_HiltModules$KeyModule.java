package ae.quavivik.smiles.ui.stories.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@InstallIn({ActivityRetainedComponent.class})
@Module
public final class StoryViewModel_HiltModules$KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        // Must stay equal to the view model's fully qualified class name; @IntoSet adds it to the
        // KeySet-qualified string set.
        return "ae.quavivik.smiles.ui.stories.viewmodel.StoryViewModel";
    }
}
