/*
 * Declares the application graph built from AppModule; it exposes the DigitalRepository that
 * dependent components such as the success-purchase component read.
 */
package ae.quavivik.smiles.di.component;

import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.di.module.AppModule;

import dagger.Component;

@Component(modules = {AppModule.class})
public interface AppComponent {

    void inject(AppControl appControl);

    DigitalRepository getSMBRepository();

}
