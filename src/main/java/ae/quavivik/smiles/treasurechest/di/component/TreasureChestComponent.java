/*
 * Declares the treasure chest injector built from AppComponent and TreasureChestMvpModule;
 * injectTreasureChestActivity sets the activity's presenter.
 */
package ae.quavivik.smiles.treasurechest.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.treasurechest.TreasureChestActivity;
import ae.quavivik.smiles.treasurechest.di.module.TreasureChestMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = TreasureChestMvpModule.class
)
public interface TreasureChestComponent {
    void injectTreasureChestActivity(TreasureChestActivity treasureChestActivity);
}
