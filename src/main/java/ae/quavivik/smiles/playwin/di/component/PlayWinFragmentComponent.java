/*
 * Dagger component that injects a PlayWinFragment. It draws bindings from PlayWinFragmentMvpModule
 * and from the AppComponent that its builder must be given.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.PlayWinFragment;
import ae.quavivik.smiles.playwin.di.module.PlayWinFragmentMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = PlayWinFragmentMvpModule.class
)
public interface PlayWinFragmentComponent {
  void injectPlayWinFragment(PlayWinFragment playWinFragment);
}
