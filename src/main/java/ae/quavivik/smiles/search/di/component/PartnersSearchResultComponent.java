/*
 * Declares the injector for PartnersSearchResultActivity, which draws on its MVP module and the
 * app-wide component; DaggerPartnersSearchResultComponent implements it.
 */
package ae.quavivik.smiles.search.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.search.PartnersSearchResultActivity;
import ae.quavivik.smiles.search.di.module.PartnersSearchResultMvpModule;

import dagger.Component;

@Component(
  dependencies = AppComponent.class,
  modules = PartnersSearchResultMvpModule.class
)
public interface PartnersSearchResultComponent {
  void injectPartnersSearchResultActivity(PartnersSearchResultActivity activity);
}
