/*
 * Dagger component contract implemented by DaggerRedeemPointsComponent. It depends on
 * AppComponent, uses RedeemPointsMvpModule, and injects RedeemPointsActivity's presenter.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.RedeemPointsActivity;
import ae.quavivik.smiles.playwin.di.module.RedeemPointsMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = RedeemPointsMvpModule.class
)
public interface RedeemPointsComponent {
  void injectRedeemPointsActivity(RedeemPointsActivity redeemPointsActivity);
}
