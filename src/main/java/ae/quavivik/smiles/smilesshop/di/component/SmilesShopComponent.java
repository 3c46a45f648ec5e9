/*
 * Declares the shop screen's injection graph: bindings come from SmilesShopMvpModule and a
 * supplied AppComponent, and its single entry point fills a SmilesShopActivity.
 */
package ae.quavivik.smiles.smilesshop.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.smilesshop.SmilesShopActivity;
import ae.quavivik.smiles.smilesshop.di.module.SmilesShopMvpModule;

import dagger.Component;

@Component(modules = {
    SmilesShopMvpModule.class
},
    dependencies = {
        AppComponent.class
    }
)
public interface SmilesShopComponent {
  void injectSmilesShopActivity(SmilesShopActivity activity);
}
