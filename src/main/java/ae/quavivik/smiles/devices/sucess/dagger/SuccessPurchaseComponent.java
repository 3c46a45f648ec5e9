/*
 * Declares the success-purchase graph, which takes the repository from AppComponent and the view
 * from SuccessPurchaseModule; its only entry point injects the activity.
 */
package ae.quavivik.smiles.devices.sucess.dagger;

import ae.quavivik.smiles.devices.sucess.SuccessPurchaseActivity;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = SuccessPurchaseModule.class
)
public interface SuccessPurchaseComponent {
  void inject(SuccessPurchaseActivity activity);
}
