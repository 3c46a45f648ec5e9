/*
 * Declares the injection entry point for the sort bottom sheet under ActivityScope, taking the
 * repository from AppComponent and the view from SortingMvpModule.
 */
package ae.quavivik.smiles.mamba.sort.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.sort.SortByFilterBottomSheetFragment;
import ae.quavivik.smiles.mamba.sort.di.module.SortingMvpModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = SortingMvpModule.class)
public interface SortingComponent {
    void injectSortByFilterBottomSheetFragment(SortByFilterBottomSheetFragment fragment);
}
