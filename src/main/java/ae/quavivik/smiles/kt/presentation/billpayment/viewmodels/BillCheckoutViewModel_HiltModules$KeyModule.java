/*
 * Adds the BillCheckoutViewModel class name to the Hilt view-model key set in the
 * activity-retained component, marking that view model as one Hilt's factory builds.
 */
package ae.quavivik.smiles.kt.presentation.billpayment.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class BillCheckoutViewModel_HiltModules$KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "ae.quavivik.smiles.kt.presentation.billpayment.viewmodels.BillCheckoutViewModel";
    }
}
