/*
 * Dagger module that keeps the view passed to its constructor and returns that same instance
 * whenever the view is requested from the graph.
 */
package ae.quavivik.smiles.insurance.di.module;

import ae.quavivik.smiles.insurance.mvp.InsuranceContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class InsuranceMvpModule {
    private final InsuranceContract$View view;

    public InsuranceMvpModule(InsuranceContract$View view) {
        this.view = view;
    }

    @Provides
    InsuranceContract$View provideView() {
        return view;
    }
}
