/*
 * Supplies the view to the graph: the caller passes a view to the constructor, and provideView()
 * hands back that same instance each time the graph asks for it.
 */
package ae.quavivik.smiles.smilessubscription.di.module;

import ae.quavivik.smiles.smilessubscription.mvp.SmilesSubscriptionContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class SmilesSubscriptionMvpModule {
    public SmilesSubscriptionMvpModule(SmilesSubscriptionContract$View view) {
        this.view = view;
    }
    @Provides
    SmilesSubscriptionContract$View provideView() {
        return this.view;
    }
    private final SmilesSubscriptionContract$View view;
}
