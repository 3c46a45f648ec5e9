package ae.quavivik.smiles.wishlist.di.module;

import app.ui.view2.SmilesViewTwo;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Gives the legacy component the view it was built for. The view is fixed at construction.
 */
@dagger.Module
@DisableInstallInCheck
public final class WishListMvpModule {
    private final SmilesViewTwo view;

    public WishListMvpModule(SmilesViewTwo view) {
        this.view = view;
    }

    @Provides
    SmilesViewTwo provideView() {
        return view;
    }
}
