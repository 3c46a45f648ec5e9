package ae.quavivik.smiles.kt.presentation.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts BaseViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class BaseViewModel_HiltModules$BindsModule {
  private BaseViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.base.BaseViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(BaseViewModel vm);
}
