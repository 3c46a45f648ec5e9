package ae.quavivik.smiles.payment.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module; adds no bindings for PaymentViewModel to ViewModelComponent.
 */
@InstallIn(ViewModelComponent.class)
@dagger.Module
public abstract class PaymentViewModel_HiltModules$BindsModule {
}
