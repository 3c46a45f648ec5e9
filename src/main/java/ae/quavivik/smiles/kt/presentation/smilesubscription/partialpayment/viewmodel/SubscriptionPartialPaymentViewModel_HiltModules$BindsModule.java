package ae.quavivik.smiles.kt.presentation.smilesubscription.partialpayment.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in the ViewModel component but declares no bindings of its own.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class SubscriptionPartialPaymentViewModel_HiltModules$BindsModule {
}
