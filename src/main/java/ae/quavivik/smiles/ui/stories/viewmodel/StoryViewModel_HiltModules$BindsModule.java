package ae.quavivik.smiles.ui.stories.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts StoryViewModel into the HiltViewModelMap of ViewModelComponent under its class name (the key that
 * KeyModule adds to the key set).
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class StoryViewModel_HiltModules$BindsModule {
  private StoryViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("ae.quavivik.smiles.ui.stories.viewmodel.StoryViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(StoryViewModel vm);
}
