package ae.quavivik.smiles.mancity.payment.paymentlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts ManCityPaymentListViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ManCityPaymentListViewModel_HiltModules$BindsModule {
  private ManCityPaymentListViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.mancity.payment.paymentlist.ManCityPaymentListViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ManCityPaymentListViewModel vm);
}
