/*
 * Declares a component that needs the view module and the app component, and whose single method
 * supplies the fragment with its presenter.
 */
package ae.quavivik.smiles.couponsandvouchers.di.component;

import ae.quavivik.smiles.couponsandvouchers.CouponsAndVouchersFragment;
import ae.quavivik.smiles.couponsandvouchers.di.module.CouponsAndVouchersMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(modules = CouponsAndVouchersMvpModule.class, dependencies = AppComponent.class)
public interface CouponsAndVouchersComponent {
    void injectCouponsAndVouchersFragment(CouponsAndVouchersFragment couponsAndVouchersFragment);
}
