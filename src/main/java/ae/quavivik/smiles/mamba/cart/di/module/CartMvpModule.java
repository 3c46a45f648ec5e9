/*
 * Supplies the cart view to the dependency graph: the view given to the constructor is stored and
 * returned unchanged by provideView.
 */
package ae.quavivik.smiles.mamba.cart.di.module;

import ae.quavivik.smiles.mamba.cart.mvp.CartContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class CartMvpModule {
    private final CartContract$View view;

    public CartMvpModule(CartContract$View mView) {
        view = mView;
    }

    @Provides
    CartContract$View provideView() {
        return view;
    }
}
