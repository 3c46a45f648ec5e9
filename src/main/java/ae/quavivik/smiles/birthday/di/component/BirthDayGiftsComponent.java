/*
 * Declares a Dagger component that takes shared bindings from AppComponent and the screen's view
 * from BirthDayGiftsMvpModule, then injects them into BirthDayGiftsActivity.
 */
package ae.quavivik.smiles.birthday.di.component;

import ae.quavivik.smiles.birthday.BirthDayGiftsActivity;
import ae.quavivik.smiles.birthday.di.module.BirthDayGiftsMvpModule;
import ae.quavivik.smiles.di.component.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = BirthDayGiftsMvpModule.class)
public interface BirthDayGiftsComponent {
    void injectBirthDayGiftsActivity(BirthDayGiftsActivity injectBirthDayGiftsActivity);
}
