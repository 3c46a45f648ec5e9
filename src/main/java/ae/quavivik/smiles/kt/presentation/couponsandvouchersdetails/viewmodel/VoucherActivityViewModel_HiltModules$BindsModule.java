package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts VoucherActivityViewModel into the HiltViewModelMap under its class name, the key that
 * VoucherActivityViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class VoucherActivityViewModel_HiltModules$BindsModule {
  private VoucherActivityViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel.VoucherActivityViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(VoucherActivityViewModel vm);
}
