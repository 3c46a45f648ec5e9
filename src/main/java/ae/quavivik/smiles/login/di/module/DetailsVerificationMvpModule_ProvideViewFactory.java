/*
 * A Dagger factory for the view held by DetailsVerificationMvpModule. get delegates to the static
 * provideView, which calls the module's method and rejects a null result.
 */
package ae.quavivik.smiles.login.di.module;

import ae.quavivik.smiles.login.mvp.DetailsVerificationContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This records ActivityScope as metadata only, and the factory itself caches nothing.
 */
@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DetailsVerificationMvpModule_ProvideViewFactory implements Factory<DetailsVerificationContract.View> {
  private final DetailsVerificationMvpModule instance;

  public DetailsVerificationMvpModule_ProvideViewFactory(DetailsVerificationMvpModule instance) {
    this.instance = instance;
  }

  @Override
  public DetailsVerificationContract.View get() {
    return provideView(instance);
  }

  public static DetailsVerificationContract.View provideView(DetailsVerificationMvpModule instance) {
    // A module built with a null view fails here with a NullPointerException on the first get
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
