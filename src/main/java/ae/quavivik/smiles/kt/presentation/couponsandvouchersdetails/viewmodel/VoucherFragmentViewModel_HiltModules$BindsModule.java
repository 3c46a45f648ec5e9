package ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in the ViewModel component but declares no bindings of its own.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class VoucherFragmentViewModel_HiltModules$BindsModule {
}
