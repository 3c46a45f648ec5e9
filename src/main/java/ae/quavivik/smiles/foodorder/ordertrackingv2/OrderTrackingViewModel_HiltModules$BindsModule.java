package ae.quavivik.smiles.foodorder.ordertrackingv2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts OrderTrackingViewModel into the HiltViewModelMap under its class name, the key that
 * OrderTrackingViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class OrderTrackingViewModel_HiltModules$BindsModule {
  private OrderTrackingViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(OrderTrackingViewModel vm);
}
