package ae.quavivik.smiles.payment.ui.promocodes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module; adds no bindings for PromoCodeViewModel to ViewModelComponent.
 */
@InstallIn(ViewModelComponent.class)
@dagger.Module
public abstract class PromoCodeViewModel_HiltModules$BindsModule {
}
