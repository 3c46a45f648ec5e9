package ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in the view model component; it declares no bindings.
 */
@Module
@InstallIn(
    ViewModelComponent.class
)
public abstract class FoodSearchViewModel_HiltModules$BindsModule {
}
