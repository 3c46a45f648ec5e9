package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftReceivedContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Gives the legacy component the view it was built for. The view is fixed at construction.
 */
@dagger.Module
@DisableInstallInCheck
public final class GiftReceivedActivityMvpModule {
    private final GiftReceivedContract$View view;

    public GiftReceivedActivityMvpModule(GiftReceivedContract$View view) {
        this.view = view;
    }

    @Provides
    GiftReceivedContract$View provideView() {
        return view;
    }
}
