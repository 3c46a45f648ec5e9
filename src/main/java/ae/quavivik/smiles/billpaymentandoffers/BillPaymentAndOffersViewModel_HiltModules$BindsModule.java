package ae.quavivik.smiles.billpaymentandoffers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * This module adds no bindings. It only installs into ViewModelComponent.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class BillPaymentAndOffersViewModel_HiltModules$BindsModule {
}
