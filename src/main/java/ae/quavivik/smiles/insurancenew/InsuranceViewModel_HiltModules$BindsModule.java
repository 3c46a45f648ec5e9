package ae.quavivik.smiles.insurancenew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty binds module installed in the ViewModel component for InsuranceViewModel.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class InsuranceViewModel_HiltModules$BindsModule {
}
