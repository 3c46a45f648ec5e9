package ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts SpinWheelViewModel into the HiltViewModelMap under its class name, the key that
 * SpinWheelViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class SpinWheelViewModel_HiltModules$BindsModule {
  private SpinWheelViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.spinwheel.viewmodel.SpinWheelViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SpinWheelViewModel vm);
}
