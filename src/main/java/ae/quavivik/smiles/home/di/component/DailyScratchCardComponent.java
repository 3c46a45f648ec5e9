/*
 * Dagger component that draws shared dependencies from AppComponent and the view from
 * DailyScratchCardMvpModule. It exposes one method that injects a DailyScratchCardDialogFragment.
 */
package ae.quavivik.smiles.home.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.DailyScratchCardDialogFragment;
import ae.quavivik.smiles.home.di.module.DailyScratchCardMvpModule;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {DailyScratchCardMvpModule.class}
)
public interface DailyScratchCardComponent {
    void injectDailyScratchCardDialogFragment(
            DailyScratchCardDialogFragment dailyScratchCardDialogFragment);
}
