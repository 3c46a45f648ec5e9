/*
 * Declares the injection graph for CitiesBottomSheetFragment, drawing on CitiesMvpModule and
 * AppComponent; calling its single method fills the fragment's injected members from that graph.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.CitiesBottomSheetFragment;
import ae.quavivik.smiles.mamba.userlocation.di.module.CitiesMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {CitiesMvpModule.class})
public interface CitiesComponent {
    void injectCitiesBottomSheetFragment(CitiesBottomSheetFragment activity);

}
