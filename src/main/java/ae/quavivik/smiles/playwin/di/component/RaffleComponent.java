/*
 * Dagger component contract implemented by DaggerRaffleComponent. It needs an AppComponent and
 * RaffleMvpModule, and injects a RaffleFragment.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.RaffleFragment;
import ae.quavivik.smiles.playwin.di.module.RaffleMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = RaffleMvpModule.class
)
public interface RaffleComponent {
  void injectRaffleFragment(RaffleFragment raffleFragment);
}
