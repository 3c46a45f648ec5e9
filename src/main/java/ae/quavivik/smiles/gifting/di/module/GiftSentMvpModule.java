package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftSentContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Gives the legacy component the view it was built for. The view is fixed at construction.
 */
@dagger.Module
@DisableInstallInCheck
public final class GiftSentMvpModule {
    private final GiftSentContract$View view;

    public GiftSentMvpModule(GiftSentContract$View view) {
        this.view = view;
    }

    @Provides
    GiftSentContract$View provideView() {
        return view;
    }
}
