/*
 * Registers LoginViewModel as a Hilt view model in the activity-retained component, through the
 * key set that pairs with the class-name map entry of its BindsModule.
 */
package ae.quavivik.smiles.login.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class LoginViewModel_HiltModules$KeyModule {
  private LoginViewModel_HiltModules$KeyModule() {
  }

  /**
   * Adds LoginViewModel's fully qualified class name to the Hilt key set.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must match the @StringKey of LoginViewModel_HiltModules$BindsModule exactly, because the key
    // set and the view-model map are matched by this string.
    return "ae.quavivik.smiles.login.viewmodels.LoginViewModel";
  }
}
