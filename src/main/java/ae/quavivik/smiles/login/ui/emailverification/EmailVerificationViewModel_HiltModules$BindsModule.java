package ae.quavivik.smiles.login.ui.emailverification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts EmailVerificationViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class EmailVerificationViewModel_HiltModules$BindsModule {
  private EmailVerificationViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.login.ui.emailverification.EmailVerificationViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(EmailVerificationViewModel vm);
}
