package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftingDetailsContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Gives the legacy component the view it was built for. The view is fixed at construction.
 */
@dagger.Module
@DisableInstallInCheck
public final class GiftingDetailsMvpModule {
    private final GiftingDetailsContract$View view;

    public GiftingDetailsMvpModule(GiftingDetailsContract$View view) {
        this.view = view;
    }

    @Provides
    GiftingDetailsContract$View provideView() {
        return view;
    }
}
