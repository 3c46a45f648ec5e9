package ae.quavivik.smiles.smilesexplorer.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module in ViewModelComponent; it adds no bindings of its own.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class FreePassSelectionViewModel_HiltModules$BindsModule {
}
