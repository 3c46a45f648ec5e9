/*
 * Declares the insurance injector, which depends on AppComponent for shared objects, uses
 * InsuranceMvpModule, and injects InsuranceActivity.
 */
package ae.quavivik.smiles.insurance.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.insurance.InsuranceActivity;
import ae.quavivik.smiles.insurance.di.module.InsuranceMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = InsuranceMvpModule.class
)
public interface InsuranceComponent {
  void injectInsuranceActivity(InsuranceActivity insuranceActivity);
}
