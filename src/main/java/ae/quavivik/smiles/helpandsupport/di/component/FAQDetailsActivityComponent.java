/*
 * Declares the Dagger component for the FAQ details screen, built on AppComponent and
 * FAQDetailsActivityMvpModule; its single method sets the presenter field of a FAQDetailsActivity.
 */
package ae.quavivik.smiles.helpandsupport.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.helpandsupport.FAQDetailsActivity;
import ae.quavivik.smiles.helpandsupport.di.module.FAQDetailsActivityMvpModule;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = {FAQDetailsActivityMvpModule.class}
)
public interface FAQDetailsActivityComponent {
    void injectFAQDetailsActivity(FAQDetailsActivity faqDetailsActivity);

}
