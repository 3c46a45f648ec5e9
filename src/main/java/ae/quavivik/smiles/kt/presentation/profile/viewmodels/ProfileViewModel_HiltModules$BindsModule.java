package ae.quavivik.smiles.kt.presentation.profile.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class ProfileViewModel_HiltModules$BindsModule {
}
