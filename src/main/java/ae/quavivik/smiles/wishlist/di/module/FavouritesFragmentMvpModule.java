package ae.quavivik.smiles.wishlist.di.module;

import app.ui.view2.SmilesViewOne;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Gives the legacy component the view it was built for. The view is fixed at construction.
 */
@dagger.Module
@DisableInstallInCheck
public final class FavouritesFragmentMvpModule {
    private final SmilesViewOne view;

    public FavouritesFragmentMvpModule(SmilesViewOne view) {
        this.view = view;
    }

    @Provides
    SmilesViewOne provideView() {
        return view;
    }
}
