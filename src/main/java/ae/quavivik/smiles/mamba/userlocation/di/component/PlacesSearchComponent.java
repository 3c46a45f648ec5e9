/*
 * Declares the injection graph for PlacesSearchBottomSheetFragment, built from
 * PlacesSearchMvpModule and AppComponent; its single method fills the fragment's injected
 * presenter member.
 */
package ae.quavivik.smiles.mamba.userlocation.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.userlocation.PlacesSearchBottomSheetFragment;
import ae.quavivik.smiles.mamba.userlocation.di.module.PlacesSearchMvpModule;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {PlacesSearchMvpModule.class})
public interface PlacesSearchComponent {
    void injectPlacesSearchBottomSheetFragment(PlacesSearchBottomSheetFragment activity);

}
