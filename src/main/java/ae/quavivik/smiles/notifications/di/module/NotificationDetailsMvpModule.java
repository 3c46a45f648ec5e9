package ae.quavivik.smiles.notifications.di.module;

import ae.quavivik.smiles.notifications.mvp.NotificationDetailsContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Takes the view in its constructor, so Dagger cannot build it; the component must be given one.
 */
@Module
@DisableInstallInCheck
public class NotificationDetailsMvpModule {
    private final NotificationDetailsContract$View view;

    public NotificationDetailsMvpModule(NotificationDetailsContract$View view) {
        this.view = view;
    }

    @Provides
    NotificationDetailsContract$View provideView() {
        return view;
    }
}
