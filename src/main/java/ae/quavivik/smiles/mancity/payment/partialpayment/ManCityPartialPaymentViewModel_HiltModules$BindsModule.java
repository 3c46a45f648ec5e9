package ae.quavivik.smiles.mancity.payment.partialpayment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts ManCityPartialPaymentViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ManCityPartialPaymentViewModel_HiltModules$BindsModule {
  private ManCityPartialPaymentViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.mancity.payment.partialpayment.ManCityPartialPaymentViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ManCityPartialPaymentViewModel vm);
}
