/*
 * Declares the Dagger component that depends on AppComponent, uses CBDCreditCardMvpModule, and
 * fills in the injected members of a CBDCreditCardActivity it is given.
 */
package ae.quavivik.smiles.cbdcreditcard.di.component;

import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardActivity;
import ae.quavivik.smiles.cbdcreditcard.di.module.CBDCreditCardMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {CBDCreditCardMvpModule.class})
public interface CBDCreditCardComponent {
  void injectCBDCreditCardActivity(CBDCreditCardActivity activity);
}
