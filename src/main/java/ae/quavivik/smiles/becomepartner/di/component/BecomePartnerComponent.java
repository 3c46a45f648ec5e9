/*
 * Declares the injection graph for the partner screen, built on AppComponent's bindings plus the
 * view from BecomePartnerMvpModule; its one method fills the activity's fields.
 */
package ae.quavivik.smiles.becomepartner.di.component;

import ae.quavivik.smiles.becomepartner.BecomePartnerActivity;
import ae.quavivik.smiles.becomepartner.di.module.BecomePartnerMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = BecomePartnerMvpModule.class
)
public interface BecomePartnerComponent {
    void injectBecomePartnerActivity(BecomePartnerActivity activity);
}
