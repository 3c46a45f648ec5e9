/*
 * Declares the treasure reward injector built from AppComponent and TreasureRewardMvpModule;
 * injectTreasureRewardActivity sets the activity's presenter.
 */
package ae.quavivik.smiles.treasurechest.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.treasurechest.TreasureRewardActivity;
import ae.quavivik.smiles.treasurechest.di.module.TreasureRewardMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = TreasureRewardMvpModule.class
)
public interface TreasureRewardComponent {
    void injectTreasureRewardActivity(TreasureRewardActivity treasureRewardActivity);
}
