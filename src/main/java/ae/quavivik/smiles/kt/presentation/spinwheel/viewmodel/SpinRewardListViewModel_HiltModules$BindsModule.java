package ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in the view model component and declares no bindings of its own.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class SpinRewardListViewModel_HiltModules$BindsModule {
}
