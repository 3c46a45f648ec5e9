package ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts FoodSearchViewModel into the HiltViewModelMap under its class name, the key that
 * FoodSearchViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class FoodSearchViewModel_HiltModules$BindsModule {
  private FoodSearchViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.FoodSearchViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(FoodSearchViewModel vm);
}
