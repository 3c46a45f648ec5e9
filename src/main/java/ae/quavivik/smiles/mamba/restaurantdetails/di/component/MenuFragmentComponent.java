package ae.quavivik.smiles.mamba.restaurantdetails.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.restaurantdetails.MenuFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.MenuFragmentMvpModule;

import dagger.Component;

/**
 * Graph of one menu category page. The module supplies the view and AppComponent supplies the repository.
 */
@Component(modules = MenuFragmentMvpModule.class,
        dependencies = AppComponent.class)
@ActivityScope
public interface MenuFragmentComponent {

    void injectMenuFragment(MenuFragment menuFragment);
}
