package ae.quavivik.smiles.offers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts HomeOffersViewModel into the HiltViewModelMap under its class name, the key that
 * HomeOffersViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class HomeOffersViewModel_HiltModules$BindsModule {
  private HomeOffersViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.offers.HomeOffersViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(HomeOffersViewModel vm);
}
