/*
 * Declares the injector for NotificationDetailsActivity, drawing app-wide objects from
 * AppComponent and the view binding from NotificationDetailsMvpModule.
 */
package ae.quavivik.smiles.notifications.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.notifications.NotificationDetailsActivity;
import ae.quavivik.smiles.notifications.di.module.NotificationDetailsMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = {
        NotificationDetailsMvpModule.class
    }
)
public interface NotificationDetailsComponent {

   // Fills the activity's injected presenter; call it before the presenter is used.
   void injectNotificationDetailsActivity(NotificationDetailsActivity activity);

}
