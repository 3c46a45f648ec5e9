package ae.quavivik.smiles.foodorder;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Installed in ViewModelComponent but declares no bindings.
 */
@Module
@InstallIn({ViewModelComponent.class})
public abstract class FoodOrderViewModel_HiltModules$BindsModule {
}
