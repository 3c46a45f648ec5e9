package ae.quavivik.smiles.subscriptions.vm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Holds no bindings; it is installed in ViewModelComponent.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class SmileSubscriptionViewModel_HiltModules$BindsModule {
}
