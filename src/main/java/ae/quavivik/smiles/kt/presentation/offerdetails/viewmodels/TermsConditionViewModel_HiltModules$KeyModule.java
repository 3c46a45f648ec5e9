/*
 * Adds TermsConditionViewModel's fully qualified class name to Hilt's view-model key set in the
 * activity-retained component. The string must stay equal to the class's real name, so renaming or
 * moving the class means changing it here.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@InstallIn({ActivityRetainedComponent.class})
@Module
public final class TermsConditionViewModel_HiltModules$KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.TermsConditionViewModel";
    }
}
