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
 * Puts DiscountDetailsViewModel into the HiltViewModelMap under its class name, the key that
 * DiscountDetailsViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class DiscountDetailsViewModel_HiltModules$BindsModule {
  private DiscountDetailsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.DiscountDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(DiscountDetailsViewModel vm);
}
