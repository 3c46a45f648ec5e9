package ae.quavivik.smiles.foodorder.filters;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts NewFilterViewModel into the HiltViewModelMap under its class name, the key that
 * NewFilterViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class NewFilterViewModel_HiltModules$BindsModule {
  private NewFilterViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.foodorder.filters.NewFilterViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(NewFilterViewModel vm);
}
