package ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts OfferDetailsViewModel into the HiltViewModelMap under its class name, the key that
 * OfferDetailsViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class OfferDetailsViewModel_HiltModules$BindsModule {
  private OfferDetailsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.OfferDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(OfferDetailsViewModel vm);
}
