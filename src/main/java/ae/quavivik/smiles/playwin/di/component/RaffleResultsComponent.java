/*
 * Dagger component contract implemented by DaggerRaffleResultsComponent. It depends on
 * AppComponent, uses RaffleResultsMvpModule, and injects a RaffleResultsActivity's presenter.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.RaffleResultsActivity;
import ae.quavivik.smiles.playwin.di.module.RaffleResultsMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = RaffleResultsMvpModule.class
)
public interface RaffleResultsComponent {
  void injectRaffleResultsActivity(RaffleResultsActivity raffleResultsActivity);
}
