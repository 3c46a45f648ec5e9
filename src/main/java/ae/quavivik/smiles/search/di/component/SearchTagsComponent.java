/*
 * Declares the injector for PartnersSearchSheetDialog, which draws on the tags MVP module and the
 * app-wide component; DaggerSearchTagsComponent implements it.
 */
package ae.quavivik.smiles.search.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.search.PartnersSearchSheetDialog;
import ae.quavivik.smiles.search.di.module.SearchTagsMvpModule;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = SearchTagsMvpModule.class
)
public interface SearchTagsComponent {
  void injectPartnersSearchSheetDialog(PartnersSearchSheetDialog dialog);
}
