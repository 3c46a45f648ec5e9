/*
 * Declares the injection graph for AddressDetailsActivity, joining AddressDetailsMvpModule
 * bindings with what AppComponent exposes; a built instance fills the activity's injected members.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.AddressDetailsActivity;
import ae.quavivik.smiles.mamba.userlocation.di.module.AddressDetailsMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {AddressDetailsMvpModule.class})
public interface AddressDetailsComponent {
    void injectAddressDetailsActivity(AddressDetailsActivity activity);

}
