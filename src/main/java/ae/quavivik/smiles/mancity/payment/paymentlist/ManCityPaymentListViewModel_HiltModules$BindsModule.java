package ae.quavivik.smiles.mancity.payment.paymentlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in the ViewModel component for this view model.
 */
@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class ManCityPaymentListViewModel_HiltModules$BindsModule {
}
