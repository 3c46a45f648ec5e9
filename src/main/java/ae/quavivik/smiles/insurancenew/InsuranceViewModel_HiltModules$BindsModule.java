package ae.quavivik.smiles.insurancenew;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts InsuranceViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the
 * key that KeyModule adds to the key set).
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class InsuranceViewModel_HiltModules$BindsModule {
  private InsuranceViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.insurancenew.InsuranceViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(InsuranceViewModel vm);
}
