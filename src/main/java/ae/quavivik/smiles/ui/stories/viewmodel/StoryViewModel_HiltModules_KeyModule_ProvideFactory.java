package ae.quavivik.smiles.ui.stories.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@ScopeMetadata
public final class StoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        // Throws NullPointerException if the module returns null, so a missing key fails at
        // injection rather than later.
        return Preconditions.checkNotNullFromProvides(StoryViewModel_HiltModules$KeyModule.provide());
    }
}
