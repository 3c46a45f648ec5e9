package ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts LifeSavingViewModel into the HiltViewModelMap under its class name, the key that
 * LifeSavingViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class LifeSavingViewModel_HiltModules$BindsModule {
  private LifeSavingViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.lifetimesavings.viewmodels.LifeSavingViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(LifeSavingViewModel vm);
}
