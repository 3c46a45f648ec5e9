package ae.quavivik.smiles.kt.presentation.billpayment.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent; it contributes no bindings.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class BillPaymentSummaryViewModel_HiltModules$BindsModule {
}
