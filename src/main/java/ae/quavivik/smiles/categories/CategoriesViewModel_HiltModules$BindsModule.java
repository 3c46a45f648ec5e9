package ae.quavivik.smiles.categories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty; contributes no bindings to the ViewModel component.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class CategoriesViewModel_HiltModules$BindsModule {
}
