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
 * Puts VoucherDetailViewModel into the HiltViewModelMap under its class name, the key that
 * VoucherDetailViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class VoucherDetailViewModel_HiltModules$BindsModule {
  private VoucherDetailViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels.VoucherDetailViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(VoucherDetailViewModel vm);
}
