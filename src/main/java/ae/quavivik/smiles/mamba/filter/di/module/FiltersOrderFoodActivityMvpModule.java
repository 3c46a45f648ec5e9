/*
 * Holds the view passed to its constructor and offers it as the binding for the view contract.
 * Under ActivityScope, one component keeps handing back that same instance.
 */
package ae.quavivik.smiles.mamba.filter.di.module;

import ae.quavivik.smiles.di.scopes.ActivityScope;
import ae.quavivik.smiles.mamba.filter.mvp.FiltersOrderFoodActivityContract$View;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
public class FiltersOrderFoodActivityMvpModule {

  private final FiltersOrderFoodActivityContract$View view;

  public FiltersOrderFoodActivityMvpModule(FiltersOrderFoodActivityContract$View view) {
    this.view = view;
  }

  @Provides
  @ActivityScope
  FiltersOrderFoodActivityContract$View provideView(){
    return view;
  }
}
