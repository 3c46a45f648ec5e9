package ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in the view model component, but it declares no bindings.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class LifeSavingViewModel_HiltModules$BindsModule {
}
