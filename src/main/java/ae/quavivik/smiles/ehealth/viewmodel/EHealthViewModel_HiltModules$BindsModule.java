package ae.quavivik.smiles.ehealth.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts EHealthViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the
 * key that KeyModule adds to the key set).
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class EHealthViewModel_HiltModules$BindsModule {
  private EHealthViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.ehealth.viewmodel.EHealthViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(EHealthViewModel vm);
}
