/*
 * Dagger factory for the module's view binding: get() and the static provideView both call
 * CancelReasonMvpModule.provideView on the given module instance.
 */
package ae.quavivik.smiles.mamba.cancelorder.di.module;

import ae.quavivik.smiles.mamba.cancelorder.mvp.CancelReasonContract$View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ae.quavivik.smiles.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelReasonMvpModule_ProvideViewFactory implements Factory<CancelReasonContract$View> {
  private final CancelReasonMvpModule module;

  public CancelReasonMvpModule_ProvideViewFactory(CancelReasonMvpModule module) {
    this.module = module;
  }

  @Override
  public CancelReasonContract$View get() {
    return provideView(module);
  }

  // The static form lets the component call it without holding a factory instance.
  public static CancelReasonContract$View provideView(CancelReasonMvpModule instance) {
    // A null view from the module throws here, so consumers never receive null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
