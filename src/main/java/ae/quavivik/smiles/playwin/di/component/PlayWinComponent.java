/*
 * Declares a Dagger component with PlayWinMvpModule and an AppComponent dependency. Its one
 * method, injectBadgeDetailsActivity, fills a PlayWinActivity's injectable members.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.PlayWinActivity;
import ae.quavivik.smiles.playwin.di.module.PlayWinMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = PlayWinMvpModule.class
)
public interface PlayWinComponent {
  void injectBadgeDetailsActivity(PlayWinActivity badgeDetailsActivity);
}
