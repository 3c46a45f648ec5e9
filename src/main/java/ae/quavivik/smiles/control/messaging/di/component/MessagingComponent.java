/*
 * Dagger component declaration: the repository binding comes from AppComponent and the view from
 * MessagingMvpModule, and its two methods inject the presenter into HmsMessagingService and
 * MyFirebaseMessagingService.
 */
package ae.quavivik.smiles.control.messaging.di.component;

import ae.quavivik.smiles.control.messaging.di.module.MessagingMvpModule;
import ae.quavivik.smiles.control.messaging.services.HmsMessagingService;
import ae.quavivik.smiles.control.messaging.services.MyFirebaseMessagingService;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = MessagingMvpModule.class
)
public interface MessagingComponent {
  void injectHmsMessagingService(HmsMessagingService hmsMessagingService);

  void injectMyFirebaseMessagingService(
      MyFirebaseMessagingService myFirebaseMessagingService);
}
