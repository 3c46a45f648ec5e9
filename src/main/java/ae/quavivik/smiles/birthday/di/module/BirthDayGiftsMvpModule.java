/*
 * Supplies the screen's view to the Dagger graph. The instance given to the constructor is
 * returned unchanged by provideView, so one module serves exactly one view.
 */
package ae.quavivik.smiles.birthday.di.module;

import ae.quavivik.smiles.birthday.mvp.BirthDayGiftsContract$View;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class BirthDayGiftsMvpModule {
    private final BirthDayGiftsContract$View view;

    public BirthDayGiftsMvpModule(BirthDayGiftsContract$View view) {
        this.view = view;
    }

    @Provides
    BirthDayGiftsContract$View provideView() {
        return view;
    }
}
