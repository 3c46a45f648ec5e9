/*
 * Declares a Dagger component that combines AppComponent's bindings with BadgesMvpModule's view to
 * fill a BadgesFragment's injected presenter.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.BadgesFragment;
import ae.quavivik.smiles.playwin.di.module.BadgesMvpModule;

import dagger.Component;

@Component(modules = {BadgesMvpModule.class}, dependencies = AppComponent.class)
public interface BadgesComponent {

    void injectBadgesFragment(BadgesFragment target);
}
