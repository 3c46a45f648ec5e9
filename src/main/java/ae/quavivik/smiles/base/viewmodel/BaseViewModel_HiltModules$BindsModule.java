package ae.quavivik.smiles.base.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Intentionally empty; installed in ViewModelComponent.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class BaseViewModel_HiltModules$BindsModule {
}
