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
 * Puts SearchGroceriesViewModel into the HiltViewModelMap under its class name, the key that
 * SearchGroceriesViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class SearchGroceriesViewModel_HiltModules$BindsModule {
  private SearchGroceriesViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.SearchGroceriesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SearchGroceriesViewModel vm);
}
