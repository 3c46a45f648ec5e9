/*
 * Declares the graph that injects the subscription fragment, combining the view binding from
 * SmilesSubscriptionMvpModule with what AppComponent exposes; DaggerSmilesSubscriptionComponent
 * implements it.
 */
package ae.quavivik.smiles.smilessubscription.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.kt.presentation.smilesubscription.subscribesubscription.SmilesSubscriptionFragment;
import ae.quavivik.smiles.smilessubscription.di.module.SmilesSubscriptionMvpModule;

import dagger.Component;

@Component(
    modules = SmilesSubscriptionMvpModule.class,
    dependencies = AppComponent.class
)
public interface SmilesSubscriptionComponent {
  void injectSmilesSubscriptionFragment(SmilesSubscriptionFragment smilesSubscriptionFragment);
}
