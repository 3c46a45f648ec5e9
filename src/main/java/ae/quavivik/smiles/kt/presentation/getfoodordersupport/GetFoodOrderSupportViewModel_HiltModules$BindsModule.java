package ae.quavivik.smiles.kt.presentation.getfoodordersupport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts GetFoodOrderSupportViewModel into the HiltViewModelMap under its class name, the key that
 * GetFoodOrderSupportViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class GetFoodOrderSupportViewModel_HiltModules$BindsModule {
  private GetFoodOrderSupportViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.getfoodordersupport.GetFoodOrderSupportViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(GetFoodOrderSupportViewModel vm);
}
