package ae.quavivik.smiles.mancity.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in the ViewModel component but declares no bindings of its own.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class MerchStoreViewModel_HiltModules$BindsModule {
}
