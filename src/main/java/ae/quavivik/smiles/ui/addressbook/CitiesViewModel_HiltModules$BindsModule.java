package ae.quavivik.smiles.ui.addressbook;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Declares no bindings; it only registers an empty module in ViewModelComponent.
 */
@InstallIn({ViewModelComponent.class})
@Module
public abstract class CitiesViewModel_HiltModules$BindsModule {
}
