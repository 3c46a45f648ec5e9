/*
 * Declares the Dagger component that is built on AppComponent and CBDCreditCardFormMvpModule,
 * whose single method supplies the injected members of a CBDCreditCardFormActivity.
 */
package ae.quavivik.smiles.cbdcreditcard.di.component;

import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardFormActivity;
import ae.quavivik.smiles.cbdcreditcard.di.module.CBDCreditCardFormMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {CBDCreditCardFormMvpModule.class})
public interface CBDCreditCardFormComponent {
  void injectCBDCreditCardFormActivity(CBDCreditCardFormActivity activity);
}
