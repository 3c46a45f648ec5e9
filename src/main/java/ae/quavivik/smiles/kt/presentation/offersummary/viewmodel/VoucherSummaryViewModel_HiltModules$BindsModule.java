package ae.quavivik.smiles.kt.presentation.offersummary.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts VoucherSummaryViewModel into the HiltViewModelMap under its class name, the key that
 * VoucherSummaryViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class VoucherSummaryViewModel_HiltModules$BindsModule {
  private VoucherSummaryViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.offersummary.viewmodel.VoucherSummaryViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(VoucherSummaryViewModel vm);
}
