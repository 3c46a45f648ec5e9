package ae.quavivik.smiles.login.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts OtpLoginViewModelV2 into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class OtpLoginViewModelV2_HiltModules$BindsModule {
  private OtpLoginViewModelV2_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.login.viewmodels.OtpLoginViewModelV2")
  @HiltViewModelMap
  public abstract ViewModel binds(OtpLoginViewModelV2 vm);
}
