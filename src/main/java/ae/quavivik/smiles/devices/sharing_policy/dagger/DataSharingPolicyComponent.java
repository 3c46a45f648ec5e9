/*
 * Declares the injector for the data-sharing-policy activity, built from the app component plus a
 * module that supplies the screen's view.
 */
package ae.quavivik.smiles.devices.sharing_policy.dagger;

import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyActivity;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {DataSharingPolicyModule.class})
public interface DataSharingPolicyComponent {
    void inject(DataSharingPolicyActivity dataSharingPolicyActivity);
}
