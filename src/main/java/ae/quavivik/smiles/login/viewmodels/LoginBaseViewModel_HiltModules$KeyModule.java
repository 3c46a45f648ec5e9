/*
 * Puts LoginBaseViewModel's fully qualified name into the Hilt view-model key set of the
 * activity-retained component. It is paired with the same string used as the map key in its
 * BindsModule.
 */
package ae.quavivik.smiles.login.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class LoginBaseViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.login.viewmodels.LoginBaseViewModel";
  }
}
