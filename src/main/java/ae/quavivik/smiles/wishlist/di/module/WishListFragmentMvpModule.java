package ae.quavivik.smiles.wishlist.di.module;

import ae.quavivik.smiles.wishlist.mvp.WishListFragmentContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Gives the legacy component the view it was built for. The view is fixed at construction.
 */
@dagger.Module
@DisableInstallInCheck
public final class WishListFragmentMvpModule {
    private final WishListFragmentContract$View view;

    public WishListFragmentMvpModule(WishListFragmentContract$View view) {
        this.view = view;
    }

    @Provides
    WishListFragmentContract$View provideView() {
        return view;
    }
}
