/*
 * Declares the Dagger component for the FAQ list screen: it depends on AppComponent, takes its
 * bindings from FAQActivityMvpModule, and injects a FAQActivity.
 */
package ae.quavivik.smiles.helpandsupport.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.helpandsupport.FAQActivity;
import ae.quavivik.smiles.helpandsupport.di.module.FAQActivityMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = {FAQActivityMvpModule.class}
)
public interface FAQActivityComponent {
    void injectFAQActivity(FAQActivity faqActivity);
}
