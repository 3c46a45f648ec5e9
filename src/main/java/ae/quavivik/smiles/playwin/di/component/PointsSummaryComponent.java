/*
 * Dagger component contract implemented by DaggerPointsSummaryComponent. It requires an
 * AppComponent and PointsSummaryMvpModule, and injects PointsSummaryActivity's presenter.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.PointsSummaryActivity;
import ae.quavivik.smiles.playwin.di.module.PointsSummaryMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = PointsSummaryMvpModule.class
)
public interface PointsSummaryComponent {
  void injectPointsSummaryActivity(PointsSummaryActivity pointsSummaryActivity);
}
