package ae.quavivik.smiles.notifications.di.module;

import views.NotificationsView;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Takes the view in its constructor, so Dagger cannot build it; the component must be given one.
 */
@Module
@DisableInstallInCheck
public class NotificationsMvpModule {
    private final NotificationsView view;

    public NotificationsMvpModule(NotificationsView view) {
        this.view = view;
    }

    @Provides
    NotificationsView provideView() {
        return view;
    }
}
