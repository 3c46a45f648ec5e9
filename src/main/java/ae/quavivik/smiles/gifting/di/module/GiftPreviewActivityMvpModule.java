package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftPreviewContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Gives the legacy component the view it was built for. The view is fixed at construction.
 */
@dagger.Module
@DisableInstallInCheck
public final class GiftPreviewActivityMvpModule {
    private final GiftPreviewContract$View view;

    public GiftPreviewActivityMvpModule(GiftPreviewContract$View view) {
        this.view = view;
    }

    @Provides
    GiftPreviewContract$View provideView() {
        return view;
    }
}
