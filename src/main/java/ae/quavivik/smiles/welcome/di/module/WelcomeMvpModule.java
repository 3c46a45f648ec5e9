/*
 * Supplies the welcome view to the component: the view given to the constructor is stored and
 * handed back unchanged by provideView.
 */
package ae.quavivik.smiles.welcome.di.module;

import ae.quavivik.smiles.welcome.mvp.WelcomeContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class WelcomeMvpModule {
    private final WelcomeContract$View view;

    public WelcomeMvpModule(WelcomeContract$View view) {
        this.view = view;
    }

    @Provides
    WelcomeContract$View provideView() {
        return view;
    }
}
