/*
 * Declares a Dagger component that takes its shared bindings from AppComponent and the view from
 * BadgeDetailsMvpModule, and uses them to fill a BadgeDetailsActivity's injected members.
 */
package ae.quavivik.smiles.playwin.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.BadgeDetailsActivity;
import ae.quavivik.smiles.playwin.di.module.BadgeDetailsMvpModule;

import dagger.Component;

@Component(modules = {BadgeDetailsMvpModule.class}, dependencies = AppComponent.class)
public interface BadgeDetailsComponent {

    void injectBadgeDetailsActivity(BadgeDetailsActivity target);
}
