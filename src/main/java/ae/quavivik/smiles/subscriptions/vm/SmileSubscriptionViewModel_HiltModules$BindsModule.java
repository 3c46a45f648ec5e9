package ae.quavivik.smiles.subscriptions.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts SmileSubscriptionViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key
 * that KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class SmileSubscriptionViewModel_HiltModules$BindsModule {
  private SmileSubscriptionViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SmileSubscriptionViewModel vm);
}
