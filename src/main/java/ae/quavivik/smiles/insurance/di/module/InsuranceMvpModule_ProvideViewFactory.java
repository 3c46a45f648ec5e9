/*
 * Factory that supplies the view by calling the module's provideView on each get. create wraps a
 * module instance, and the static provideView can also be called directly without a factory.
 */
package ae.quavivik.smiles.insurance.di.module;

import ae.quavivik.smiles.insurance.mvp.InsuranceContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class InsuranceMvpModule_ProvideViewFactory implements Factory<InsuranceContract$View> {
  private final InsuranceMvpModule module;

  private InsuranceMvpModule_ProvideViewFactory(InsuranceMvpModule module) {
    this.module = module;
  }

  @Override
  public InsuranceContract$View get() {
    return provideView(module);
  }

  public static InsuranceContract$View provideView(InsuranceMvpModule insuranceMvpModule) {
    // checkNotNullFromProvides throws if the module returns null, so a module built with a null
    // view fails here rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(insuranceMvpModule.provideView());
  }

  public static Factory<InsuranceContract$View> create(InsuranceMvpModule insuranceMvpModule) {
    return new InsuranceMvpModule_ProvideViewFactory(insuranceMvpModule);
  }
}
