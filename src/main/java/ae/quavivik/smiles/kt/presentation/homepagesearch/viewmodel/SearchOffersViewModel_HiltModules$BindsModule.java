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
 * Puts SearchOffersViewModel into the HiltViewModelMap under its class name, the key that
 * SearchOffersViewModel_HiltModules$KeyModule adds to the key set.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class SearchOffersViewModel_HiltModules$BindsModule {
  private SearchOffersViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.kt.presentation.homepagesearch.viewmodel.SearchOffersViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SearchOffersViewModel vm);
}
