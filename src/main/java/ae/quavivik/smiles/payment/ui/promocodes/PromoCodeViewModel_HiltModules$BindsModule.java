package ae.quavivik.smiles.payment.ui.promocodes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts PromoCodeViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class PromoCodeViewModel_HiltModules$BindsModule {
  private PromoCodeViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.payment.ui.promocodes.PromoCodeViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(PromoCodeViewModel vm);
}
