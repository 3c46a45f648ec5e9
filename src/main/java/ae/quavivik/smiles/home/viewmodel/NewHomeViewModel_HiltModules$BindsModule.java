package ae.quavivik.smiles.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts NewHomeViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class NewHomeViewModel_HiltModules$BindsModule {
  private NewHomeViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.home.viewmodel.NewHomeViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(NewHomeViewModel vm);
}
