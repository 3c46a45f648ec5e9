/*
 * Declares the cart screen's injection graph, built from AppComponent and CartMvpModule, which
 * fills the dependencies of a CartBottomSheetFragment.
 */
package ae.quavivik.smiles.mamba.cart.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment;
import ae.quavivik.smiles.mamba.cart.di.module.CartMvpModule;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = CartMvpModule.class
)
public interface CartComponent {
    void injectCartBottomSheetFragment(CartBottomSheetFragment cartBottomSheetFragment);
}
