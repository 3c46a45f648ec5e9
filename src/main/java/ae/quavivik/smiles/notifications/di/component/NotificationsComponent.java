/*
 * Declares the injector for NotificationsActivity, relying on AppComponent and
 * NotificationsMvpModule.
 */
package ae.quavivik.smiles.notifications.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.notifications.NotificationsActivity;
import ae.quavivik.smiles.notifications.di.module.NotificationsMvpModule;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = NotificationsMvpModule.class
)

public interface NotificationsComponent {

    /**
     * Sets the activity's presenter; it must run before the presenter is used.
     */
    void injectNotificationsActivity(NotificationsActivity activity);

}
