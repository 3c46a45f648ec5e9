package ae.quavivik.smiles.smilesexplorer.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts UnSubscriptionScreenViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class UnSubscriptionScreenViewModel_HiltModules$BindsModule {
  private UnSubscriptionScreenViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.smilesexplorer.viewmodels.UnSubscriptionScreenViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(UnSubscriptionScreenViewModel vm);
}
