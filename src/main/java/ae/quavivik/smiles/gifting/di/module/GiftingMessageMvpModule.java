package ae.quavivik.smiles.gifting.di.module;

import ae.quavivik.smiles.gifting.mvp.GiftingMessageContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Gives the legacy component the view it was built for. The view is fixed at construction.
 */
@dagger.Module
@DisableInstallInCheck
public final class GiftingMessageMvpModule {
    private final GiftingMessageContract$View view;

    public GiftingMessageMvpModule(GiftingMessageContract$View view) {
        this.view = view;
    }

    @Provides
    GiftingMessageContract$View provideView() {
        return view;
    }
}
