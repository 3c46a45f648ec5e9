package ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts VoucherPaymentListViewModel into the HiltViewModelMap under its class name, the key that
 * VoucherPaymentListViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class VoucherPaymentListViewModel_HiltModules$BindsModule {
  private VoucherPaymentListViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.VoucherPaymentListViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(VoucherPaymentListViewModel vm);
}
