package ae.quavivik.smiles.billpaymentandoffers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts BillPaymentAndOffersViewModel into the HiltViewModelMap under its class name, the key that
 * BillPaymentAndOffersViewModel_HiltModules$KeyModule adds to the key set.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class BillPaymentAndOffersViewModel_HiltModules$BindsModule {
  private BillPaymentAndOffersViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.billpaymentandoffers.BillPaymentAndOffersViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(BillPaymentAndOffersViewModel vm);
}
