/*
 * Holds the ChooseProgramToConvertContract$View passed to its constructor and returns that same
 * object whenever the view binding is requested. It does no null check itself and leaves that to
 * the factory.
 */
package ae.quavivik.smiles.blockchain.convert.module;

import ae.quavivik.smiles.blockchain.convert.mvp.ChooseProgramToConvertContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module
public class ChooseProgramToConvertMvpModule {
    private final ChooseProgramToConvertContract$View view;

    public ChooseProgramToConvertMvpModule(ChooseProgramToConvertContract$View view) {
        this.view = view;
    }

    @Provides
    ChooseProgramToConvertContract$View provideView() {
        return view;
    }
}
