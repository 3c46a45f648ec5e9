package ae.quavivik.smiles.mancity.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts RedeemTicketsViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class RedeemTicketsViewModel_HiltModules$BindsModule {
  private RedeemTicketsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.mancity.viewmodel.RedeemTicketsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RedeemTicketsViewModel vm);
}
