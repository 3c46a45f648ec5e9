package ae.quavivik.smiles.categories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts CategoriesViewModel into the HiltViewModelMap under its class name, the key that
 * CategoriesViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class CategoriesViewModel_HiltModules$BindsModule {
  private CategoriesViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.categories.CategoriesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CategoriesViewModel vm);
}
