package ae.quavivik.smiles.foodorder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts FoodOrderViewModel into the HiltViewModelMap under its class name, the key that
 * FoodOrderViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class FoodOrderViewModel_HiltModules$BindsModule {
  private FoodOrderViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.foodorder.FoodOrderViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(FoodOrderViewModel vm);
}
