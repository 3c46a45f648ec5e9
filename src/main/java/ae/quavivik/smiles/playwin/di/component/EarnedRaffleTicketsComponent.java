/*
 * Declares a Dagger component that injects an EarnedRaffleTicketsActivity. It uses bindings from
 * EarnedRaffleTicketsMvpModule plus what AppComponent exposes, so building it needs an
 * AppComponent instance.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.EarnedRaffleTicketsActivity;
import ae.quavivik.smiles.playwin.di.module.EarnedRaffleTicketsMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = EarnedRaffleTicketsMvpModule.class
)
public interface EarnedRaffleTicketsComponent {
  void injectEarnedRaffleTicketsActivity(EarnedRaffleTicketsActivity earnedRaffleTicketsActivity);
}
