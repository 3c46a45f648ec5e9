/*
 * Adds the DeleteAccountFirstViewModel class name to Hilt's view model key set in the
 * activity-retained component; the string must equal the StringKey of that view model's ViewModel
 * binding.
 */
package ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class DeleteAccountFirstViewModel_HiltModules$KeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFirstViewModel";
  }
}
