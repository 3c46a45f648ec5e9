package ae.quavivik.smiles.home.sharedviewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent; it adds no bindings of its own.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class NewHomeActivityViewModel_HiltModules$BindsModule {
}
