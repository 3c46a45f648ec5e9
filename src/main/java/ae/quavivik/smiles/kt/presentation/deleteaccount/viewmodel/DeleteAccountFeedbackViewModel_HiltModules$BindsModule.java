package ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts DeleteAccountFeedbackViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class DeleteAccountFeedbackViewModel_HiltModules$BindsModule {
  private DeleteAccountFeedbackViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFeedbackViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(DeleteAccountFeedbackViewModel vm);
}
