/*
 * Dagger component that injects CancelReasonsActivity with objects built from
 * CancelReasonMvpModule and from the AppComponent it depends on, under activity scope.
 */
package ae.quavivik.smiles.mamba.cancelorder.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.cancelorder.CancelReasonsActivity;
import ae.quavivik.smiles.mamba.cancelorder.di.module.CancelReasonMvpModule;

import dagger.Component;

@Component(modules = CancelReasonMvpModule.class,
        dependencies = AppComponent.class)
@ActivityScope
public interface CancelReasonComponent {

    void inject(CancelReasonsActivity activity);

}
