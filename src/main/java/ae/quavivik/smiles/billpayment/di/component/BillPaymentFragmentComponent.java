/*
 * Dagger component interface that builds on AppComponent and BillPaymentFragmentMvpModule to fill
 * a BillPaymentFragment's injected members through its one inject method.
 */
package ae.quavivik.smiles.billpayment.di.component;

import ae.quavivik.smiles.billpayment.BillPaymentFragment;
import ae.quavivik.smiles.billpayment.di.module.BillPaymentFragmentMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = BillPaymentFragmentMvpModule.class)
public interface BillPaymentFragmentComponent {

    void injectBillPaymentFragment(BillPaymentFragment billPaymentFragment);
}
