/*
 * Dagger component that injects TravelActivity, combining TravelMvpModule's view binding with
 * dependencies exposed by AppComponent, such as the repository.
 */
package ae.quavivik.smiles.travel.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.travel.TravelActivity;
import ae.quavivik.smiles.travel.di.module.TravelMvpModule;

import dagger.Component;

@Component(
    modules = {TravelMvpModule.class},
    dependencies = {AppComponent.class}
)
public interface TravelComponent {
    void injectTravelActivity(TravelActivity activity);
}
