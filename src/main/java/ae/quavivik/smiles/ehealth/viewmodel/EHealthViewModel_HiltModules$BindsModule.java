package ae.quavivik.smiles.ehealth.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Intentionally empty; installed in ViewModelComponent.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class EHealthViewModel_HiltModules$BindsModule {
}
