package ae.quavivik.smiles.home.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent; it adds no bindings of its own.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class NewHomeViewModel_HiltModules$BindsModule {
}
