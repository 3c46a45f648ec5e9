package ae.quavivik.smiles.kt.presentation.cbdcreditcard.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts CBDCreditCardViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key
 * that KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class CBDCreditCardViewModel_HiltModules$BindsModule {
  private CBDCreditCardViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.cbdcreditcard.viewmodel.CBDCreditCardViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CBDCreditCardViewModel vm);
}
